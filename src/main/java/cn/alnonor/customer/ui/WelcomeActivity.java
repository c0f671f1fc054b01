/*
 * Launch screen that gates startup on a stored first-run flag: while the flag is set it shows a
 * privacy dialog, otherwise it goes straight to setup. Both the agreed branch and the
 * returning-user branch run the same sequence: AppContext init, then initData to create storage
 * folders, then initAdv to choose between the ad path and the main screen. The splash container
 * bound in initAdv is later read by the back-key and dismiss handlers.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.alnonor.customer.R;
import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.util.FileUtils;
import cn.alnonor.customer.util.SPUtil;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.widget.PrivacyDialog;

import java.io.File;

public class WelcomeActivity extends BaseActivity {

    private ViewGroup mContainer;
    private Context mContext = this;
    private final String TAG = "WelcomeActivity";
    private PrivacyDialog privacyDialog;
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The first-in flag stays true until the user agrees, so refusing brings the dialog back
        // on the next launch.
        if (SPUtil.getIsFirstIn(mContext)) {
            privacyDialog = new PrivacyDialog(mContext);
            privacyDialog.setOnSelectListener(new PrivacyDialog.OnSelectListener() {
                @Override
                public void ClickNotAgreed() {
                    // Refusal keeps the flag true, clears the privacy permission and closes every
                    // activity through AppManager, so no setup runs.
                    privacyDialog.dismiss();
                    SPUtil.setIsFirstIn(mContext, true);
                    AppContext.isAllowPrivacy = false;
                    AppManager.getAppManager().finishAllActivity();
                }

                @Override
                public void ClickAgreed() {
                    // The flag is stored as false so later launches take the else branch, then the
                    // same init, initData, initAdv order as that branch follows.
                    privacyDialog.dismiss();
                    SPUtil.setIsFirstIn(mContext, false);
                    AppContext.getInstance().init();
                    AppContext.isAllowPrivacy = true;
                    initData();
                    initAdv();
                }
            });
            privacyDialog.show();
            // Touches outside do not dismiss the dialog, leaving its two buttons as the way to
            // close it by touch.
            privacyDialog.setCanceledOnTouchOutside(false);
        } else {
            AppContext.getInstance().init();
            AppContext.isAllowPrivacy = true;
            initData();
            initAdv();
        }
    }

    /**
     * Creates xings/save and xings/download under FileUtils.getFileRoot; mkdirs also creates any
     * missing parents, and its boolean result is not read.
     */
    private void initData() {
        // 初始化文件夹
        File xings = new File(FileUtils.getFileRoot(mContext) + "/xings/save/");
        if (!xings.exists()) {
            xings.mkdirs();
        }
        File download = new File(FileUtils.getFileRoot(mContext) + "/xings/download/");
        if (!download.exists()) {
            download.mkdirs();
        }
    }

    /**
     * Stores the splash container that dispatchKeyEvent and dismissContainer later read, then
     * hands off to the ad-or-home decision.
     */
    private void initAdv() {
        mContainer = findViewById(R.id.splash_ad_container);
        checkAndRequestPermission();
    }

    private void showXiaomiAdv() {
    }

    /**
     * runOnUiThread lets this be called from any thread; the container is hidden and the main
     * screen is opened.
     */
    private void dismissContainer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContainer.setVisibility(View.GONE);
            }
        });
        UIHelper.showMainActivity(mContext);
    }

    /**
     * While the splash container is visible the back key is consumed by returning true; other
     * keys, and back at other times, get default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mContainer.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Any exception from the superclass teardown is logged under TAG instead of propagating.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e(TAG, "onDestroy Exception:" + e.getMessage());
        }
    }

    private void checkAndRequestPermission() {
        showAdvOrToHomeActivity();
    }

    /**
     * AppContext.getIsShowAdv picks the branch; without ads the main screen opens and this
     * activity finishes, so back does not return to the splash.
     */
    private void showAdvOrToHomeActivity() {
        if (AppContext.getIsShowAdv()) {
            showXiaomiAdv();
        } else {
            UIHelper.showMainActivity(mContext);
            finish();
        }
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry; an empty array has nothing denied and
     * yields true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only request code 1024 with every result granted resumes the normal flow; for example
     * {GRANTED, DENIED} fails, shows the toast, opens this app's system settings page through a
     * package: URI and finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            showAdvOrToHomeActivity();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }
}
