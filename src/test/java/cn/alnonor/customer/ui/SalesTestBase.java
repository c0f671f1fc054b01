package cn.alnonor.customer.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the sales and product job tests share: rows saved through the API, and lists, menus and dialogs as seen. */
public abstract class SalesTestBase extends JobTestBase {

    protected long customer(String name) {
        return create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"" + name + "\",\"customerCategoryId\":0}",
                UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
    }

    protected long product(String name, double sellPrice) {
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT, "{\"productName\":\"" + name + "\",\"productCode\":\"C-" + name
                + "\",\"productSpec\":\"S-" + name + "\",\"sellPrice\":" + sellPrice + "}", UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST);
    }

    /** An order of num × the product at price. */
    protected void sale(long customerId, long productId, int num, double price) {
        double total = num * price;
        api(UrlConstant.SALES_SAVE_PRODUCT, "{\"customerId\":" + customerId + ",\"totalNum\":" + num + ",\"totalPrice\":" + total
                + ",\"receivable\":" + total + ",\"actualPayment\":" + total + ",\"salesDetailList\":[{\"productId\":"
                + productId + ",\"num\":" + num + ",\"price\":" + price + ",\"totalPrice\":" + total + "}]}");
    }

    /** The server's rows of a list (first 50). */
    protected JsonArray records(String listUrl) {
        return api(listUrl, "{\"pageIndex\":1,\"pageSize\":50}").getAsJsonObject("data").getAsJsonArray("records");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs the main looper until the app has no request in flight and their answers are handled. */
    protected void awaitRequests() {
        okhttp3.OkHttpClient client = ReflectionHelpers.getStaticField(OkHttpClient.class, "mOkHttpClient");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
    }

    /** The list laid out tall enough for all its rows. */
    private static void layoutAll(RecyclerView rv) {
        layout(rv, 40000);
    }

    /** Scrolls to the list's end, which asks for the next page. */
    protected static void loadMore(View root) {
        RecyclerView rv = root.findViewById(R.id.rclv_list);
        layout(rv, 300);
        rv.scrollBy(0, 100000);
    }

    /** Pulls the list down from its top, which refreshes it. */
    protected static void pull(View root) {
        RecyclerView rv = root.findViewById(R.id.rclv_list);
        rv.scrollToPosition(0);
        layout(rv, 1000);
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 400; y += 20) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The tv_name texts of the list's rows, top to bottom. */
    protected static List<String> names(View root) {
        RecyclerView rv = root.findViewById(R.id.rclv_list);
        rv.scrollToPosition(0);
        layoutAll(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && rv.getChildAt(i).getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The row view at that adapter position (data index + 1 under an XRecyclerView's header). */
    protected static View row(View root, int position) {
        RecyclerView rv = root.findViewById(R.id.rclv_list);
        layoutAll(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry with that label in the shown SelectListDialog. */
    protected static void choose(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_more);
        for (int i = 0; i < list.getCount(); i++) {
            if (((SelectDialogEntity) list.getItemAtPosition(i)).txtName.equals(label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no menu entry " + label);
    }

    /** Taps 确定 in the shown dialog. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
    }
}
