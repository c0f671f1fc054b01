package cn.alnonor.customer.ui;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;

/** What the customer screens' tests share: rows saved through the API, the customer tab, paged lists. */
public abstract class CustomerTestBase extends JobTestBase {

    /** Saves rows named prefix01..prefixNN through the API (the last one is the newest). */
    protected void saveRows(String saveUrl, String json, String field, String prefix, int n) {
        for (int i = 1; i <= n; i++) {
            api(saveUrl, "{" + json + "\"" + field + "\":\"" + prefix + String.format("%02d", i) + "\"}");
        }
    }

    /** Ids of a category VIP, a label 重要, a company 蓝梦公司 and a product 茶叶, after saveBaseData(). */
    protected long vip, label, company, product;

    protected void saveBaseData() {
        vip = create(UrlConstant.CUSTOMER_CATEGORY_SAVE_CUSTOMER_CATEGORY, "{\"typeName\":\"VIP\"}",
                UrlConstant.CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_PAGE_LIST);
        label = create(UrlConstant.CUSTOMER_LABEL_SAVE_CUSTOMER_LABEL, "{\"labelName\":\"重要\"}",
                UrlConstant.CUSTOMER_LABEL_GET_CUSTOMER_LABEL_PAGE_LIST);
        company = create(UrlConstant.CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY, "{\"companyName\":\"蓝梦公司\"}",
                UrlConstant.CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_PAGE_LIST);
        product = create(UrlConstant.PRODUCT_SAVE_PRODUCT, "{\"productName\":\"茶叶\"}",
                UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST);
    }

    /** The server's row: data of a detail request. */
    protected JsonObject detail(String url, long id) {
        return api(url, "{\"id\":" + id + "}").getAsJsonObject("data");
    }

    /** Asserts the fields of a server row: name, value, name, value... */
    protected static void assertFields(JsonObject row, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals((String) fields[i], String.valueOf(fields[i + 1]), row.get((String) fields[i]).getAsString());
        }
    }

    /** The home screen on its customer tab (客户资料, J5), opened until its title reads so. */
    protected HomeActivity home;
    protected View tab;
    protected XRecyclerView homeList;

    protected void openHome(String title) {
        home = start(HomeActivity.class);
        tab = homeTab(home, 0);
        homeList = list(tab);
        waitFor(() -> text(tab, R.id.tv_title).equals(title));
    }

    /**
     * A paged list with 21 rows prefix01..prefix21 saved: the first page, the next one on scrolling to the end,
     * the first page once on coming back to the screen, the next page still after two failed loads, and a row saved
     * meanwhile on pulling down.
     */
    protected void browse(Activity screen, View root, String title, String saveUrl, String field, String prefix) {
        XRecyclerView list = list(root);
        waitFor(() -> text(root, R.id.tv_title).equals(title + "(21)"));
        assertEquals(20, names(list).size());
        assertEquals(prefix + "21", names(list).get(0));
        loadMore(list);
        waitFor(() -> names(list).size() == 21);
        assertEquals(prefix + "01", names(list).get(20));
        resume(screen);
        waitFor(() -> names(list).size() == 20);
        assertEquals(prefix + "21", names(list).get(0));
        loadMoreAfterFailures(list);
        api(saveUrl, "{\"" + field + "\":\"" + prefix + "22\"}");
        pull(list);
        waitFor(() -> text(root, R.id.tv_title).equals(title + "(22)"));
        assertEquals(prefix + "22", names(list).get(0));
    }
}
