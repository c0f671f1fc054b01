/*
 * Checks the customer picker as opened from the follow-up form: it must page like the other lists,
 * and picking a searched row must finish with that customer's id and name back on the form.
 */
package cn.alnonor.customer.ui;

import android.view.View;

import org.junit.Test;

import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a customer (J9), here for a follow-up. */
public class CustomerSelListActivityTest extends CustomerTestBase {

    @Test
    public void pickACustomerForAFollowUp() {
        signIn();
        // Twenty-one customers, 客户01 to 客户21, give browse its two pages.
        saveRows(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "", "customerName", "客户", 21);
        // The id of 客户07 is read through the API's search so the picker's result can be compared
        // with it.
        long id = api(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":1,\"searchContent\":\"客户07\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsLong();
        FollowEditActivity follow = start(FollowEditActivity.class);
        follow.findViewById(R.id.tv_customerName).performClick();
        CustomerSelListActivity picker = startNext(CustomerSelListActivity.class);
        View page = decor(picker);
        browse(picker, page, "客户列表", UrlConstant.CUSTOMER_SAVE_CUSTOMER, "customerName", "客户");

        search(page, "客户07");
        waitFor(() -> text(page, R.id.tv_title).equals("客户列表(1)"));
        tapRow(list(page), 0);
        assertTrue(picker.isFinishing());
        // The picker returns the chosen id in the customerId extra.
        assertEquals(id, shadowOf(picker).getResultIntent().getLongExtra("customerId", 0));
        // The picker's result is passed back to the follow-up form, which must then show the name.
        handBack(follow, picker);
        assertEquals("客户07", text(follow, R.id.tv_customerName));
    }
}
