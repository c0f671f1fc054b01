package cn.alnonor.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.ui.fragment.HomeCustomerFragment;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the customer screens' tests share: paged lists, their rows, the app's dialogs and toasts. */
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
        company = create(UrlConstant.CUSTOMER_LABEL_SAVE_CUSTOMER_COMPANY, "{\"companyName\":\"蓝梦公司\"}",
                UrlConstant.CUSTOMER_LABEL_GET_CUSTOMER_COMPANY_PAGE_LIST);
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

    /** Starts an activity through onResume and keeps its controller (to leave and come back). */
    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        waitForAnswers();
        return screen;
    }

    /**
     * Runs the main looper until the app's requests are all answered and handled (some lists load twice on
     * opening, from onCreate and onResume; a tap before the second answer acts on rows it then replaces).
     */
    protected void waitForAnswers() {
        try {
            Field client = cn.alnonor.customer.okhttp.OkHttpClient.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started for a result, started in turn; its request is kept in {@link #request}. */
    protected Intent request;

    protected <T extends Activity> ActivityController<T> openForResult(Class<T> type) {
        request = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return open(type, request);
    }

    /** Hands a picker's result back to the screen that asked for it. */
    protected void handBack(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The home screen on its customer tab (客户资料, J5), opened until its title reads so. */
    protected ActivityController<HomeActivity> home;
    protected View tab;
    protected XRecyclerView homeList;

    protected void openHome(String title) {
        home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeCustomerFragment) {
                tab = f.getView();
            }
        }
        homeList = tab.findViewById(R.id.rclv_list);
        waitFor(() -> text(tab, R.id.tv_title).equals(title));
    }

    /**
     * A paged list with 21 rows prefix01..prefix21 saved: the first page, the next one on scrolling to the end,
     * the first page once on coming back to the screen, and a row saved meanwhile on pulling down.
     */
    protected void browse(ActivityController<?> screen, View root, String title, String saveUrl, String field,
                          String prefix) {
        XRecyclerView list = root.findViewById(R.id.rclv_list);
        waitFor(() -> text(root, R.id.tv_title).equals(title + "(21)"));
        assertEquals(20, names(list).size());
        assertEquals(prefix + "21", names(list).get(0));
        loadMore(list);
        waitFor(() -> names(list).size() == 21);
        assertEquals(prefix + "01", names(list).get(20));
        screen.pause().resume();
        waitFor(() -> names(list).size() == 20);
        assertEquals(prefix + "21", names(list).get(0));
        api(saveUrl, "{\"" + field + "\":\"" + prefix + "22\"}");
        pull(list);
        waitFor(() -> text(root, R.id.tv_title).equals(title + "(22)"));
        assertEquals(prefix + "22", names(list).get(0));
    }

    /** Types a keyword in the search box and taps search. */
    protected static void search(View root, String keyword) {
        type(root, R.id.edt_keyWord, keyword);
        root.findViewById(R.id.iv_search).performClick();
    }

    /** Taps the search box's clear icon, which reloads 100 ms later. */
    protected static void clearSearch(View root) {
        root.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a picker field, taps the picker's first row and hands its result back; returns the field's text. */
    protected <T extends Activity> String pick(Activity caller, int field, Class<T> picker) {
        caller.findViewById(field).performClick();
        T screen = openForResult(picker).get();
        XRecyclerView list = screen.findViewById(R.id.rclv_list);
        waitFor(() -> names(list).size() > 0);
        row(list, 0).performClick();
        assertTrue(screen.isFinishing());
        handBack(caller, screen);
        return text(caller.getWindow().getDecorView(), field);
    }

    /** Sets year, month and day in the latest TimePickerView and taps 确定. */
    protected static void pickDate(int... ymd) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> pickers = new ArrayList<>();
        for (View v : views(root, new ArrayList<>())) {
            if (v instanceof NumberPicker) {
                pickers.add((NumberPicker) v);
            }
        }
        for (int i = 0; i < ymd.length; i++) {
            pickers.get(i).setValue(ymd[i]);
        }
        shown(root, "确定").performClick();
    }

    /** The shown TextView with this text, or null. */
    protected static TextView shown(View root, String text) {
        for (View v : views(root, new ArrayList<>())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The view and all views inside it. */
    private static List<View> views(View v, List<View> all) {
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), all);
            }
        }
        return all;
    }

    /** Row i of the list (its data index), scrolled into view. */
    protected static View row(XRecyclerView rv, int i) {
        if (rv.findViewHolderForAdapterPosition(i + 1) == null || rv.isLayoutRequested()) {
            rv.scrollToPosition(i + 1);
            layout(rv);
        }
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** The names the rows show, top to bottom. */
    protected static List<String> names(XRecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            TextView name = row(rv, i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        rv.scrollToPosition(0);
        return names;
    }

    protected static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Pulls the list down past the refresh header's height and lets go. */
    protected static void pull(XRecyclerView rv) {
        layout(rv);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int y = 120; y <= 400; y += 20) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    protected static void loadMore(XRecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 100000);
    }

    /** Taps the row of the latest SelectListDialog that shows this text. */
    protected static void choose(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_more);
        for (int i = 0; i < list.getCount(); i++) {
            if (((SelectDialogEntity) list.getItemAtPosition(i)).txtName.equals(text)) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Taps 确定 in the latest ConfirmDialog. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
