/*
 * Drives the app shell through Robolectric: the welcome screen's privacy consent, the home
 * screen's bottom tabs and function grid, and the update flow from the version prompt to the
 * installer intent. Each test signs in first and builds on JobTestBase's helpers for starting
 * screens, reading the showing dialog and waiting for conditions. The update test changes the test
 * server's reported version code and puts it back in a finally block, so tests that share the
 * server afterwards see the old value.
 */
package cn.alnonor.customer.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.util.FileUtils;
import cn.alnonor.customer.widget.CommonDialog;
import cn.alnonor.customer.widget.DownloadDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 first start and privacy consent, J2 home and its tabs, J3 the update check, download and install hand-off. */
public class AppShellTest extends JobTestBase {

    @Test
    public void firstStartAsksForConsentUntilAgreed() {
        signIn(); // home's lists then load instead of opening the login page
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Dialog privacy = dialog();
        assertTrue(privacy.isShowing());
        click(privacy, R.id.btn_notAgreed);
        assertTrue(welcome.isFinishing());
        // Refusing finishes the welcome screen without starting any activity, so nothing is
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        welcome = start(WelcomeActivity.class); // asked again
        privacy = dialog();
        assertTrue(privacy.isShowing());
        click(privacy, R.id.btn_agreed);
        // Agreeing finishes the welcome screen and queues HomeActivity, which startNext then
        // launches.
        assertTrue(welcome.isFinishing());
        String[] titles = new String[5];
        ViewGroup tabs = startNext(HomeActivity.class).findViewById(R.id.tab_bottom);
        for (int i = 0; i < 5; i++) {
            // Each bottom tab is a group whose second child, at index 1, holds its title.
            titles[i] = ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        assertArrayEquals(new String[]{"客户资料", "跟进情况", "销售管理", "功能列表", "我的"}, titles);
        // The download folder must exist once home is reached; the update test later expects
        // customer.apk inside it.
        assertTrue(new File(FileUtils.getFileRoot(app) + "/xings/download/").isDirectory());

        // If the third start showed a new privacy dialog, dialog() would return it; getting the
        // same dialog back proves consent is remembered.
        Dialog latest = dialog();
        start(WelcomeActivity.class); // later starts go straight home
        assertSame(latest, dialog());
        assertEquals(HomeActivity.class.getName(), nextName());
    }

    @Test
    public void functionGridOpensEachScreen() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // Index 3 is the fourth tab, so the pager must also be on item 3.
        View grid = homeTab(home, 3);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("功能列表", text(grid, R.id.tv_title));
        RecyclerView list = grid.findViewById(R.id.rclv_list);
        // Row i of the grid must open screens[i], so this array's order must follow the grid's
        // rows.
        Class<?>[] screens = {CustomerCategoryListActivity.class, CustomerLabelListActivity.class,
                FollowStatusListActivity.class, CustomerCompanyListActivity.class, ProductCategoryListActivity.class,
                ProductListActivity.class, FollowListActivity.class, SalesListActivity.class, ProductStockListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each click is checked against the next started screen before the next row is
            // clicked.
            row(list, i).performClick();
            assertEquals(screens[i].getName(), nextName());
        }
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        signIn();
        // With the server reporting 104 the check finds a newer version; the finally block
        // restores 103.
        server.appInfo.versionCode = "104";
        try {
            // The download needs external storage reported as mounted in Robolectric's
            // environment.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            HomeActivity home = start(HomeActivity.class);
            // The update prompt is only expected after time has moved on by 800, so the wait comes
            // after this step.
            later(800);
            waitFor(() -> dialog() instanceof CommonDialog);
            // The prompt's text starts with this fixed heading and a CRLF; the release notes
            // follow it.
            assertTrue(text(dialog(), R.id.tv_content).startsWith("检测到新版本，更新如下：\r\n"));
            click(dialog(), R.id.btn_sure);
            assertTrue(dialog() instanceof DownloadDialog);
            assertEquals("下载进度", text(dialog(), R.id.tv_title));

            // no permission yet to install unknown apps: asked for, refused, granted in the settings
            waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
            // The app asks with request code 1001, and the denial fed in below must use the same
            // code to reach its handler.
            assertEquals(1001, shadowOf(home).getLastRequestedPermission().requestCode);
            // A denial makes the app open the unknown-sources settings page rather than stop.
            home.onRequestPermissionsResult(1001, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                    new int[]{PackageManager.PERMISSION_DENIED});
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            // Returning RESULT_OK from settings lets the hand-off go on and start the installer
            // intent.
            shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);

            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is shared through a content URI with the app's FileProvider authority.
            assertEquals("cn.alnonor.customer.fileprovider", install.getData().getAuthority());
            // The download must have written a non-empty file where the installer intent points.
            assertTrue(new File(FileUtils.getFileRoot(home) + "/xings/download/customer.apk").length() > 0);
        } finally {
            server.appInfo.versionCode = "103";
        }
    }
}
