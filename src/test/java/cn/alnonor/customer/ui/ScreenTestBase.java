package cn.alnonor.customer.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.okhttp.OkHttpClient;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests of this package share: activities kept with their controllers, clicks, texts, toasts. */
public abstract class ScreenTestBase extends JobTestBase {
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /** The intent of the activity last opened by next(). */
    protected Intent started;

    /** Answers to one test's requests must not land in the next one (a 401 there finishes its screens). */
    @Before
    @After
    public void quiet() throws Exception {
        Field client = OkHttpClient.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // AppManager's stack is static: drop what earlier tests left, and what they started
        AppManager.getAppManager().finishAllActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        ShadowToast.reset();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Opens the activity the app started last, checking its class. */
    protected <T extends Activity> T next(Class<T> type) {
        started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** The class name of the activity the app started last. */
    protected String nextName() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Android destroys a finished activity (it leaves AppManager's stack). */
    protected void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** The activity comes to the front again. */
    protected void resume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the SelectListDialog showing. */
    protected void pick(int row) {
        ((ListView) dialog().findViewById(R.id.lv_select_more)).performItemClick(null, row, row);
    }

    /** Waits for the toast, e.g. the server's answer. */
    protected void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the main looper's clock run on (delayed messages, count-downs). */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home on the given tab; returns that tab's view. */
    protected View homeTab(HomeActivity home, int tab) {
        CommonTabLayout tabs = home.findViewById(R.id.tab_bottom);
        tabs.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter's tag for the page
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + tab).getView();
    }
}
