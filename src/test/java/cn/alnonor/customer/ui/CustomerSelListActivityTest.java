package cn.alnonor.customer.ui;

import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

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
        saveRows(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "", "customerName", "客户", 21);
        long id = api(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST, "{\"pageIndex\":1,\"pageSize\":1,\"searchContent\":\"客户07\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsLong();
        FollowEditActivity follow = open(FollowEditActivity.class, new Intent(app, FollowEditActivity.class)).get();
        follow.findViewById(R.id.tv_customerName).performClick();
        ActivityController<CustomerSelListActivity> picker = openForResult(CustomerSelListActivity.class);
        View page = picker.get().getWindow().getDecorView();
        browse(picker, page, "客户列表", UrlConstant.CUSTOMER_SAVE_CUSTOMER, "customerName", "客户");

        search(page, "客户07");
        waitFor(() -> text(page, R.id.tv_title).equals("客户列表(1)"));
        row((XRecyclerView) page.findViewById(R.id.rclv_list), 0).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(id, shadowOf(picker.get()).getResultIntent().getLongExtra("customerId", 0));
        handBack(follow, picker.get());
        assertEquals("客户07", text(follow.getWindow().getDecorView(), R.id.tv_customerName));
    }
}
