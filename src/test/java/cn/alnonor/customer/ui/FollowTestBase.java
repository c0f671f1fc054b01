package cn.alnonor.customer.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.UrlConstant;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the follow-up, status, product category and stock tests share: list rows, dialogs, pickers, setup rows. */
public abstract class FollowTestBase extends JobTestBase {

    /** The data rows as shown, each row's visible texts joined by " " (all rows laid out at once). */
    protected static List<String> rows(XRecyclerView rv) {
        int w = rv.getWidth(), h = rv.getHeight();
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(100000, EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (row.getVisibility() == View.VISIBLE && rv.getVisibility() == View.VISIBLE) {
                rows.add(texts(row).trim());
            }
        }
        rv.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(h, EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        return rows;
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + " " : "";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Waits for the list to show exactly these rows. */
    protected void waitRows(XRecyclerView rv, String... expected) {
        try {
            waitFor(() -> rows(rv).equals(List.of(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(List.of(expected), rows(rv));
        }
    }

    /** Waits until the app has no request in flight and their answers have run (lists load on create and resume). */
    protected void answered() {
        try {
            Field f = cn.alnonor.customer.okhttp.OkHttpClient.class.getDeclaredField("mOkHttpClient");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            waitFor(() -> d.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the i-th data row once the screen's answers are in. */
    protected void tapRow(XRecyclerView rv, int i) {
        answered();
        rows(rv);
        rv.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
    }

    protected static XRecyclerView list(Activity a) {
        return a.findViewById(R.id.rclv_list);
    }

    protected static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row with this text in the open SelectListDialog (编辑/删除/取消). */
    protected static void choose(String item) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_more);
        for (int i = 0; i < lv.getCount(); i++) {
            if (((SelectDialogEntity) lv.getItemAtPosition(i)).txtName.equals(item)) {
                lv.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Taps 确定 in the open ConfirmDialog. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_sure).performClick();
    }

    /** Starts the screen the app asked for last, with the intent it built. */
    protected <T extends Activity> T next(Class<T> type) {
        return open(type).get();
    }

    /** As next(), keeping the controller (to pause and resume the screen as when returning to it). */
    protected <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Taps a field that opens a picker list, taps the row that shows rowText, and hands the result back. */
    protected <T extends Activity> void pick(Activity caller, int field, Class<T> picker, String rowText) {
        click(caller, field);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(picker.getName(), request.getComponent().getClassName());
        T p = start(picker, request);
        XRecyclerView rv = list(p);
        waitFor(() -> rows(rv).stream().anyMatch(r -> r.contains(rowText)));
        List<String> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(rowText)) {
                tapRow(rv, i);
                break;
            }
        }
        shadowOf(caller).receiveResult(request, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    protected long customer(String name) {
        return create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"" + name + "\",\"customerCategoryId\":0}",
                UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
    }

    protected long status(String name) {
        return create(UrlConstant.FOLLOW_STATUS_SAVE_FOLLOW_STATUS, "{\"statusName\":\"" + name + "\"}",
                UrlConstant.FOLLOW_STATUS_GET_FOLLOW_STATUS_PAGE_LIST);
    }

    protected long follow(long customerId, long statusId, String time, String content) {
        return create(UrlConstant.FOLLOW_SAVE_FOLLOW, "{\"customerId\":" + customerId + ",\"followStatusId\":" + statusId
                + ",\"followTime\":\"" + time + "\",\"content\":\"" + content + "\"}", UrlConstant.FOLLOW_GET_FOLLOW_PAGE_LIST);
    }

    protected long category(String name, String remark) {
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT_CATEGORY, "{\"categoryName\":\"" + name + "\",\"remark\":\"" + remark + "\"}",
                UrlConstant.PRODUCT_GET_PRODUCT_CATEGORY_PAGE_LIST);
    }

    protected long product(String name, long categoryId) {
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT, "{\"productName\":\"" + name + "\",\"productCategoryId\":" + categoryId
                + ",\"productCode\":\"P1\",\"sellPrice\":9.5}", UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST);
    }
}
