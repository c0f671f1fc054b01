/*
 * Shared helpers for the follow, status, product category and stock screen tests. waitRows
 * compares the rendered rows with an expected list, and title reads the header. The remaining
 * helpers seed server rows through JobTestBase's create: each one passes a save endpoint, a
 * hand-built JSON body and the matching list endpoint, and returns the new row's id.
 */
package cn.alnonor.customer.ui;

import android.app.Activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;

/** What the follow-up, status, product category and stock tests share: their rows as shown, setup rows. */
public abstract class FollowTestBase extends JobTestBase {

    /** Waits for the list to show exactly these rows. */
    protected void waitRows(XRecyclerView rv, String... expected) {
        // A bare wait that times out reports only a timeout. Catching it and asserting again makes
        // the failure print the expected rows next to the rows actually shown.
        try {
            waitFor(() -> rows(rv).equals(List.of(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(List.of(expected), rows(rv));
        }
    }

    protected static String title(Activity a) {
        return text(a, R.id.tv_title);
    }

    protected long status(String name) {
        // The body is built by string concatenation, so the name is placed inside the quotes
        // exactly as given.
        return create(UrlConstant.FOLLOW_STATUS_SAVE_FOLLOW_STATUS, "{\"statusName\":\"" + name + "\"}",
                UrlConstant.FOLLOW_STATUS_GET_FOLLOW_STATUS_PAGE_LIST);
    }

    protected long follow(long customerId, long statusId, String time, String content) {
        // time goes out as text, in the yyyy-MM-dd HH:mm:ss form the tests use.
        return create(UrlConstant.FOLLOW_SAVE_FOLLOW, "{\"customerId\":" + customerId + ",\"followStatusId\":" + statusId
                + ",\"followTime\":\"" + time + "\",\"content\":\"" + content + "\"}", UrlConstant.FOLLOW_GET_FOLLOW_PAGE_LIST);
    }

    protected long category(String name, String remark) {
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT_CATEGORY, "{\"categoryName\":\"" + name + "\",\"remark\":\"" + remark + "\"}",
                UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST);
    }

    protected long product(String name, long categoryId) {
        // Every product made here has code P1 and price 9.5; only the name and the category vary.
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT, "{\"productName\":\"" + name + "\",\"productCategoryId\":" + categoryId
                + ",\"productCode\":\"P1\",\"sellPrice\":9.5}", UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST);
    }
}
