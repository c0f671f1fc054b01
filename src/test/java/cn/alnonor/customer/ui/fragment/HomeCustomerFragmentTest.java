/*
 * Robolectric tests for the 客户资料 tab: listing, paging, searching and deleting customers. Customers
 * are seeded through the API, and openHome waits for the tab title to show the expected count.
 * Deletes are checked on screen and on the server. One test deletes the customer on the server
 * first, so the app's delete must surface the server's message.
 */
package cn.alnonor.customer.ui.fragment;

import android.view.View;

import org.junit.Test;

import java.util.List;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.ui.CustomerTestBase;

import static org.junit.Assert.assertEquals;

/** The 客户资料 tab: browse and search (J5), delete (J8). */
public class HomeCustomerFragmentTest extends CustomerTestBase {

    @Test
    public void browseSearchRefreshAndLoadMore() {
        signIn();
        // create saves a customer category and returns its id. The id is then written into each
        // seeded customer.
        long vip = create(UrlConstant.CUSTOMER_CATEGORY_SAVE_CUSTOMER_CATEGORY, "{\"typeName\":\"VIP\"}",
                UrlConstant.CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_PAGE_LIST);
        // Seeds 21 customers named from 客户, each with the VIP category, one star and the same
        // phone. That is one row more than a page of 20.
        saveRows(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "\"customerCategoryId\":" + vip
                + ",\"star\":1,\"mobilePhone\":\"13800000000\",", "customerName", "客户", 21);
        openHome("客户资料(21)");
        View first = row(homeList, 0);
        assertEquals("13800000000", text(first, R.id.tv_phone));
        assertEquals("VIP", text(first, R.id.tv_categoryName));
        // None of the seeded customers has a follow-up, so the time shows as --.
        assertEquals("最近跟进时间：--", text(first, R.id.tv_followTime));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_star).getVisibility());
        browse(home, tab, "客户资料", UrlConstant.CUSTOMER_SAVE_CUSTOMER, "customerName", "客户");

        search(tab, "客户07");
        waitFor(() -> text(tab, R.id.tv_title).equals("客户资料(1)"));
        assertEquals(List.of("客户07"), names(homeList));
        clearSearch(tab);
        // After clearing the search, the count reads 22, one more than the 21 seeded at the start.
        // Only the first 20 rows are loaded.
        waitFor(() -> text(tab, R.id.tv_title).equals("客户资料(22)"));
        assertEquals(20, names(homeList).size());
    }

    @Test
    public void deleteCustomer() {
        signIn();
        api(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\"}");
        openHome("客户资料(1)");
        tapRow(homeList, 0);
        choose("删除");
        confirm();
        // Success shows up as the empty-list text, and the server total as 0.
        waitFor(() -> shown(tab, "暂无数据") != null);
        assertEquals(0, api(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":20}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void deleteOfACustomerGoneMeanwhileShowsTheServersMessage() {
        signIn();
        long id = create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\"}",
                UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
        openHome("客户资料(1)");
        // Removed on the server after the tab has loaded, so the row is still on screen when it is
        // deleted.
        api(UrlConstant.CUSTOMER_DELETE_CUSTOMER, "{\"id\":" + id + "}");
        tapRow(homeList, 0);
        choose("删除");
        confirm();
        waitForToast("数据不存在");
        assertEquals(List.of("张三"), names(homeList));
    }
}
