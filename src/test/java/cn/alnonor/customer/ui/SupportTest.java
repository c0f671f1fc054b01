/*
 * Robolectric tests for the rows of the 我的 tab and the screens they open: about, help, feedback,
 * privacy page, security settings and the update check. Tests change data held by the shared test
 * server, either its help list or its app version. They put it back in finally blocks, so later
 * tests see the original values. Server-side effects are read back through the API.
 */
package cn.alnonor.customer.ui;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.widget.CommonDialog;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab's rows: J57 about, J58 help, J59 feedback, J60 privacy page, J61 security settings, the update check. */
public class SupportTest extends JobTestBase {

    /** The 我的 tab of a signed-in user. */
    private View me() {
        // The 我的 tab is index 4.
        signIn();
        return homeTab(start(HomeActivity.class), 4);
    }

    @Test
    public void aboutShowsTheVersion() {
        click(me(), R.id.llyt_about);
        AboutActivity about = startNext(AboutActivity.class);
        assertEquals("关于", text(about, R.id.tv_title));
        assertEquals("版本：1.0.3   build(103)", text(about, R.id.about_tv_version));
        assertEquals(View.GONE, about.findViewById(R.id.btn_new).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void helpListLoadsMoreAndSearches() throws Exception {
        // Reflection reaches the private help list of the running server, so extra rows can be
        // added without an API call.
        Field field = StubServer.class.getDeclaredField("helps");
        field.setAccessible(true);
        List<JsonObject> helps = (List<JsonObject>) field.get(server);
        int shipped = helps.size();
        try {
            // Pads the list to 25 entries, whatever number it started with.
            for (int i = 0; i < 25 - shipped; i++) { // more than one page
                JsonObject help = new JsonObject();
                help.addProperty("id", 100 + i);
                help.addProperty("title", "帮助" + i);
                help.addProperty("content", "内容");
                helps.add(help);
            }
            click(me(), R.id.llyt_help);
            HelpActivity help = startNext(HelpActivity.class);
            assertEquals("帮助中心", text(help, R.id.tv_title));
            XRecyclerView list = list(help);
            waitFor(() -> list.getAdapter().getItemCount() == 22); // header, 20 rows, footer
            loadMore(list);
            waitFor(() -> list.getAdapter().getItemCount() == 26); // all 25, no footer

            type(help, R.id.edt_keyWord, "入库");
            later(300);
            // 2 means the header plus the single matching row. By the counts above, a complete
            // list shows no footer.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("如何办理商品入库和出库？", text(row(list, 0), R.id.tv_title));
            click(help, R.id.iv_close);
            later(300);
            waitFor(() -> list.getAdapter().getItemCount() == 22);
        } finally {
            // Removes only the rows added above, so the list is back to its starting entries.
            helps.subList(shipped, helps.size()).clear();
        }
    }

    @Test
    public void feedbackIsSent() {
        click(me(), R.id.llyt_feedback);
        FeedbackActivity feedback = startNext(FeedbackActivity.class);
        assertEquals("提交", text(feedback, R.id.btn_new));
        type(feedback, R.id.edt_content, "希望增加导出");
        click(feedback, R.id.tv_contactWay);
        // Choosing 微信号码 is saved as contactWay 1, as asserted below.
        choose("微信号码");
        assertEquals("请输入微信号码:", text(feedback, R.id.tv_lineMe));
        type(feedback, R.id.edt_lineMe, "wx123");
        click(feedback, R.id.btn_new);
        waitFor(feedback::isFinishing);
        waitForToast("成功");
        // The list address is built from the save address. This relies on the save constant
        // containing "saveFeedback".
        JsonObject row = api(UrlConstant.FEEDBACK_SAVEBACK.replace("saveFeedback", "getFeedbackPageList"),
                "{\"pageIndex\":1,\"pageSize\":20}").getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("希望增加导出", row.get("content").getAsString());
        assertEquals(1, row.get("contactWay").getAsInt());
        assertEquals("wx123", row.get("contactContent").getAsString());
    }

    @Test
    public void feedbackChecks() {
        signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // The checks run in a fixed order: content first, then contact way, then contact content.
        // The activity stays open after each one.
        click(feedback, R.id.btn_new);
        waitForToast("请输入内容");
        type(feedback, R.id.edt_content, "内容");
        click(feedback, R.id.btn_new);
        waitForToast("联系方式不能为空");
        click(feedback, R.id.tv_contactWay);
        choose("邮箱地址");
        click(feedback, R.id.btn_new);
        waitForToast("联系方式内容不能为空");
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void privacyPageOpensFromLogin() throws Exception {
        // Starts from the login screen without signing in, so the privacy page needs no session.
        click(start(LoginActivity.class), R.id.tv_privacy);
        BrowserActivity browser = startNext(BrowserActivity.class);
        assertEquals("隐私政策", text(browser, R.id.tv_title));
        WebView web = browser.findViewById(R.id.wv_web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlConstant.PRIVACY, url);
        // The loaded address is also fetched over HTTP and must answer 200.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode()); // the stand-in serves the page
    }

    @Test
    public void securitySettingsToasts() {
        click(me(), R.id.llyt_setting);
        waitForToast("安全设置");
    }

    @Test
    public void updateRowChecksForUpdates() {
        View me = me();
        View row = me.findViewById(R.id.llyt_update);
        // The row's second child holds its label text.
        assertEquals("检查更新", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(me, R.id.llyt_update);
        waitForToast("已是最新版本");
        // Raising the server version above 103, the build shown on the about page, makes the check
        // offer an update in a CommonDialog. The finally block restores 103.
        server.appInfo.versionCode = "104";
        try {
            click(me, R.id.llyt_update);
            waitFor(() -> dialog() instanceof CommonDialog);
        } finally {
            server.appInfo.versionCode = "103";
        }
    }
}
