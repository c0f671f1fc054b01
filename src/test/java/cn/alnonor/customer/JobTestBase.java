package cn.alnonor.customer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.ui.HomeActivity;
import cn.alnonor.customer.ui.LoginActivity;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.UserUtil;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server, a signed-in user of their own, requests straight to the server for
 * a test's setup, the main looper run until the app's answers arrive, and screens, lists and dialogs worked as a user
 * works them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** A list's height (px) with room for all its rows. */
    private static final int TALL = 100000;
    /** What the app's next requests get instead of the server's answer, in turn ("": no answer at all). */
    private static final Queue<String> FAILURES = new ConcurrentLinkedQueue<>();
    protected StubServer server;
    protected Application app;
    /** The signed-in user's phone and password, after signIn(). */
    protected String phone;
    protected String password = "abc12345";
    private String token = "";
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void startServer() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** A test's late answers must not land in the next one (a 401 there finishes its screens). */
    @After
    public void quiet() {
        waitForAnswers();
        FAILURES.clear();
        AppManager.getAppManager().finishAllActivity(); // its stack is static: drop this test's screens
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers a new user at the server and stores its session as LoginActivity does. */
    protected UserEntity signIn() {
        phone = newPhone();
        api(UrlConstant.VERITY_CODE_REGISTER, "{\"mobilePhone\":\"" + phone + "\"}");
        api(UrlConstant.AUTH_REGISTER_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"verificationCode\":\""
                + server.lastCode(phone) + "\",\"password\":\"" + AESUtils.encryptForPwd(password) + "\"}");
        JsonObject login = api(UrlConstant.AUTH_LOGIN_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"password\":\""
                + AESUtils.encryptForPwd(password) + "\"}");
        UserEntity user = new Gson().fromJson(login.get("data"), UserEntity.class);
        token = user.sessionId;
        UserUtil.insertUser(app, user);
        return user;
    }

    /** Posts to the server as the signed-in user (for a test's setup and checks); fails unless the status is 200. */
    protected JsonObject api(String url, String json) {
        Request request = new Request.Builder().url(url).header("Authorization", "{\"token\":\"" + token + "\"}")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(result.toString(), 200, result.get("status").getAsInt());
            return result;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored session is one the server no longer knows, as after it expired: the server answers 401. */
    protected void expireSession() {
        UserEntity user = UserUtil.getUser(app);
        user.sessionId = "expired";
        UserUtil.insertUser(app, user);
    }

    /** The app's 401 answer opened the login page and left no loading dialog over the screen. */
    protected void assertLoginWithoutDialog() {
        waitForAnswers();
        assertEquals(LoginActivity.class.getName(), nextName());
        assertFalse(dialog() != null && dialog().isShowing());
    }

    /**
     * The app's next request fails: with no answer (null), as when the connection drops, or with this answer in
     * place of the server's.
     */
    protected static void failNext(String answer) {
        Class<?> app = cn.alnonor.customer.okhttp.OkHttpClient.class;
        OkHttpClient client = ReflectionHelpers.getStaticField(app, "mOkHttpClient");
        if (client.interceptors().isEmpty()) {
            ReflectionHelpers.setStaticField(app, "mOkHttpClient", client.newBuilder().addInterceptor(chain -> {
                String failure = FAILURES.poll();
                if (failure == null) {
                    return chain.proceed(chain.request());
                }
                if (failure.isEmpty()) {
                    throw new IOException("no answer");
                }
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                        .message("OK").body(ResponseBody.create(failure, MediaType.parse("application/json"))).build();
            }).build());
        }
        FAILURES.add(answer == null ? "" : answer);
    }

    /**
     * A list of more than one page: loading its next page fails, first with no answer, then with the server's error;
     * the spinner stops each time, and the next load-more still brings that page.
     */
    protected void loadMoreAfterFailures(XRecyclerView rv) {
        waitForAnswers();
        int shown = rows(rv).size();
        failNext(null);
        loadMore(rv);
        waitForAnswers();
        failNext("{\"status\":500,\"msg\":\"服务器繁忙\"}");
        loadMore(rv);
        waitForToast("服务器繁忙");
        loadMore(rv);
        waitForAnswers();
        assertTrue(rows(rv).size() > shown);
    }

    /**
     * A list of 21 rows: the next page on scrolling to the end, the first page alone when the screen comes to the
     * front again, then loadMoreAfterFailures.
     */
    protected void pageThroughAndComeBack(Activity screen, XRecyclerView rv) {
        waitForAnswers();
        List<String> first = rows(rv);
        assertEquals(20, first.size());
        loadMore(rv);
        waitForAnswers();
        assertEquals(21, rows(rv).size());
        resume(screen);
        waitForAnswers();
        assertEquals(first, rows(rv));
        loadMoreAfterFailures(rv);
    }

    /** Saves a row through the API and returns the id of the newest row of that list. */
    protected long create(String saveUrl, String json, String listUrl) {
        api(saveUrl, json);
        return api(listUrl, "{\"pageIndex\":1,\"pageSize\":1,\"searchContent\":\"\"}").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsLong();
    }

    protected long customer(String name) {
        return create(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"" + name + "\",\"customerCategoryId\":0}",
                UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST);
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the app has no request queued or running and their answers are handled (some lists
     * load twice on opening, from onCreate and onResume; a tap before the second answer acts on rows it then replaces).
     */
    protected void waitForAnswers() {
        OkHttpClient client = ReflectionHelpers.getStaticField(cn.alnonor.customer.okhttp.OkHttpClient.class, "mOkHttpClient");
        Dispatcher calls = client.dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed messages, count-downs). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as Android would, through onResume, and waits for its answers; keeps its controller. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        waitForAnswers();
        return screen.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The activity the app asked Android to start last, started in turn. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The class name of the activity the app asked Android to start last. */
    protected String nextName() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The activity comes to the front again (the user comes back to it). */
    protected void resume(Activity activity) {
        screens.get(activity).pause().resume();
    }

    /** Android destroys the activity without finishing it and creates it anew, as on rotation. */
    protected void recreate(Activity activity) {
        screens.get(activity).recreate();
    }

    /** Android destroys a finished activity (it leaves AppManager's stack). */
    protected void destroy(Activity activity) {
        screens.get(activity).pause().stop().destroy();
    }

    /** Hands the result of an activity started for a result back to the one that started it. */
    protected static void handBack(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Home on the given tab; returns that tab's view. */
    protected static View homeTab(HomeActivity home, int tab) {
        ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter's tag for the page
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + tab).getView();
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static void click(Activity activity, int id) {
        click(decor(activity), id);
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(decor(activity), id, text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(decor(activity), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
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
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), all);
        }
        return all;
    }

    /** Types a keyword in the search box and taps search. */
    protected static void search(View root, String keyword) {
        type(root, R.id.edt_keyWord, keyword);
        click(root, R.id.iv_search);
    }

    /** Taps the search box's clear icon, which reloads 100 ms later. */
    protected static void clearSearch(View root) {
        click(root, R.id.iv_close);
        later(100);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast, e.g. the server's answer. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the latest SelectListDialog that shows this text. */
    protected static void choose(String text) {
        ListView list = dialog().findViewById(R.id.lv_select_more);
        for (int i = 0; i < list.getCount(); i++) {
            if (((SelectDialogEntity) list.getItemAtPosition(i)).txtName.equals(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Taps 确定 in the latest ConfirmDialog. */
    protected static void confirm() {
        click(dialog(), R.id.tv_sure);
    }

    /** Sets the latest TimePickerView's wheels in order (year, month, day, hour, minute, second) and taps 确定. */
    protected static void pickTime(int... values) {
        View root = dialog().getWindow().getDecorView();
        int n = 0;
        for (View v : views(root, new ArrayList<>())) {
            if (v instanceof NumberPicker && n < values.length) {
                ((NumberPicker) v).setValue(values[n++]);
            }
        }
        shown(root, "确定").performClick();
    }

    /** Taps a field that opens a picker list, taps the row that shows rowText, hands the result back; the field's text. */
    protected <T extends Activity> String pick(Activity caller, int field, Class<T> picker, String rowText) {
        click(caller, field);
        T screen = startNext(picker);
        XRecyclerView rv = list(screen);
        waitFor(() -> rows(rv).stream().anyMatch(r -> r.contains(rowText)));
        List<String> rows = rows(rv);
        int i = 0;
        while (!rows.get(i).contains(rowText)) {
            i++;
        }
        tapRow(rv, i);
        assertTrue(screen.isFinishing());
        handBack(caller, screen);
        return text(caller, field);
    }

    /** The list (rclv_list) of a screen or page. */
    protected static <T extends RecyclerView> T list(View root) {
        return root.findViewById(R.id.rclv_list);
    }

    protected static <T extends RecyclerView> T list(Activity activity) {
        return list(decor(activity));
    }

    /** The adapter position of data row i: an XRecyclerView's refresh header comes first. */
    private static int position(RecyclerView rv, int i) {
        return rv instanceof XRecyclerView ? i + 1 : i;
    }

    /** Row i of the list (its data index), scrolled into view; a list the screen leaves no room for is laid out tall. */
    protected static View row(RecyclerView rv, int i) {
        if (rv.findViewHolderForAdapterPosition(position(rv, i)) == null || rv.isLayoutRequested()) {
            rv.scrollToPosition(position(rv, i));
            layout(rv, rv.getLeft(), rv.getTop(), rv.getWidth(), rv.getHeight() > 0 ? rv.getHeight() : TALL);
        }
        return rv.findViewHolderForAdapterPosition(position(rv, i)).itemView;
    }

    /** Taps data row i once the screen's answers are in. */
    protected void tapRow(RecyclerView rv, int i) {
        waitForAnswers();
        row(rv, i).performClick();
    }

    /** The tv_name texts of the rows as shown, top to bottom. */
    protected static List<String> names(RecyclerView rv) {
        return rows(rv, row -> row.findViewById(R.id.tv_name) == null ? null : text(row, R.id.tv_name));
    }

    /** The rows as shown, each row's visible texts joined by " ". */
    protected static List<String> rows(RecyclerView rv) {
        return rows(rv, row -> {
            StringBuilder s = new StringBuilder();
            for (View v : views(row, new ArrayList<>())) {
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                    s.append(((TextView) v).getText()).append(' ');
                }
            }
            return s.toString().trim();
        });
    }

    /** What read makes of each shown data row (null: none), all rows laid out at once, then the list as it was. */
    private static List<String> rows(RecyclerView rv, Function<View, String> read) {
        List<String> rows = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) {
            return rows;
        }
        int l = rv.getLeft(), t = rv.getTop(), w = rv.getWidth(), h = rv.getHeight();
        layout(rv, 0, 0, 1000, TALL);
        // an XRecyclerView wraps the app's adapter in its refresh header and load-more footer
        int count = rv instanceof XRecyclerView
                ? ReflectionHelpers.<RecyclerView.Adapter<?>>getField(rv, "mInnerAdapter").getItemCount()
                : rv.getAdapter().getItemCount();
        for (int p = position(rv, 0); p < position(rv, count); p++) {
            View row = rv.findViewHolderForAdapterPosition(p).itemView;
            String s = row.getVisibility() == View.VISIBLE ? read.apply(row) : null;
            if (s != null) {
                rows.add(s);
            }
        }
        layout(rv, l, t, w, h);
        return rows;
    }

    /** Lays the view out again at its own place and size. */
    private static void layout(View v) {
        layout(v, v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
    }

    private static void layout(View v, int left, int top, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(left, top, left + width, top + height);
    }

    /** Pulls the list down from its top past the refresh header's height and lets go, which refreshes it. */
    protected static void pull(XRecyclerView rv) {
        rv.scrollToPosition(0);
        layout(rv);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int y = 120; y <= 400; y += 20) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** Scrolls from the top to the end of the list, which asks for the next page. */
    protected static void loadMore(XRecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollToPosition(0);
        layout(rv);
        rv.scrollBy(0, 100000);
    }
}
