/*
 * Main screen: five fragments sit in a NotSlipViewPager that is driven by a bottom
 * CommonTabLayout. Tab selection and page selection each update the other, so both stay on the
 * same index. 800 ms after creation, message 1 on myHandler asks the server for app info. If the
 * reported versionCode exceeds 103, an UpdateManager shows an update dialog. Install-permission
 * results and the return from the unknown-sources settings screen are handed back to that
 * UpdateManager. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * where pending handler messages are also cleared. Back moves the task to the background instead
 * of finishing.
 */
package cn.alnonor.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.constant.Constants;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.entity.TabEntity;
import cn.alnonor.customer.eventbus.MessageEvent;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.ui.fragment.HomeCustomerFragment;
import cn.alnonor.customer.ui.fragment.HomeFollowFragment;
import cn.alnonor.customer.ui.fragment.HomeFunctionFragment;
import cn.alnonor.customer.ui.fragment.HomeSalesFragment;
import cn.alnonor.customer.ui.fragment.HomeUserFragment;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.util.UpdateManager;
import cn.alnonor.customer.vo.AppInfoEntityVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.NotSlipViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @Description: 首页
 */

public class HomeActivity extends BaseActivity {

    /**
     * Holds this activity; used for resources and the package name.
     */
    private Context mContext = HomeActivity.this;
    private NotSlipViewPager vpContent;
    private CommonTabLayout tabBottom;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index i here matches the fragment, selected icon and unselected icon at the same index; all
     * four must keep the same length and order.
     */
    private String[] mTitles = {"客户资料", "跟进情况", "销售管理", "功能列表", "我的"};
    // 底部图标
    private int[] mIconUnselectIds = {
            R.mipmap.main_00_nor, R.mipmap.main_01_nor,
            R.mipmap.main_02_nor, R.mipmap.main_03_nor,
            R.mipmap.main_04_nor};
    private int[] mIconSelectIds = {
            R.mipmap.main_00_sel, R.mipmap.main_01_sel,
            R.mipmap.main_02_sel, R.mipmap.main_03_sel,
            R.mipmap.main_04_sel};
    /**
     * Filled from mTitles and the icon arrays in initData, then passed to the tab bar.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Stays null until a successful version check exceeds 103; the permission and result callbacks
     * check for null before using it.
     */
    private UpdateManager updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registration is required for getMessageCount to receive events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        vpContent = findViewById(R.id.vp_content);
        tabBottom = findViewById(R.id.tab_bottom);
        AppContext.getAppContext();

        initData();
        // 去获取网络数据
        myHandler.sendEmptyMessageDelayed(1, 800);
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so getAppInfo does not run after the activity is gone.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fragments are added in the same order as mTitles, so tab i shows page i.
     */
    private void initData() {
        //设置fragment
        mFragments.add(HomeCustomerFragment.getInstance());
        mFragments.add(HomeFollowFragment.getInstance());
        mFragments.add(HomeSalesFragment.getInstance());
        mFragments.add(HomeFunctionFragment.getInstance());
        mFragments.add(HomeUserFragment.getInstance());

        //设置title
        for (int i = 0; i < mTitles.length; i++) {
            // Each entry pairs a title with its selected and unselected icon.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        //初始化viewpager
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mPagerAdapter);
        // With five pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate fragment views.
        vpContent.setOffscreenPageLimit(4);

        tabBottom.setTabData(mTabEntities);
        tabBottom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps straight to the page without the scroll animation.
                vpContent.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom tab in step when the page changes by other means.
                tabBottom.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first tab without animation.
        vpContent.setCurrentItem(0, false);
    }

    private int dp2px(float dp) {
        // Converts dp to pixels, rounding to nearest: density 1.5 and 3 dp give 4.5 + 0.5 = 5.0,
        // so 5 px.
        return (int) (mContext.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * Serves pages straight from mFragments, so count and order follow that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes position is a valid index into mTitles, which holds as long as it matches
            // mFragments in length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The only message code used; posted once from onCreate with an 800 ms delay.
            if (msg.what == 1) {
                // 获取版本信息
                getAppInfo();
                // 初始化用户的数据统计信息
                initDataStatistics();
            }
        }
    };

    /**
     * @Description: 获取版本信息
     */
    private void getAppInfo() {
        // An empty body is sent; the request carries no parameters.
        String json = "";
        OkHttpClient.sendPostJson(UrlConstant.APP_INFO_GET_APP_INFO, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String responseStr = responseObj.toString();
                    Gson gson = new Gson();
                    JsonResponseVO<AppInfoEntityVO> jsonResponse = gson.fromJson(responseStr, new TypeToken<JsonResponseVO<AppInfoEntityVO>>() {
                    }.getType());

                    // A missing payload means no update check is done.
                    if (jsonResponse == null || jsonResponse.data == null) {
                        return;
                    }
                    // versionCode arrives as a string; a non-numeric value throws
                    // NumberFormatException, caught below. E.g. "104" shows the dialog, "103" does
                    // not.
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE && Integer.parseInt(jsonResponse.data.versionCode) > 103) {
                        // 取网络数据对比版本是否更新
                        updateManager = new UpdateManager(HomeActivity.this, jsonResponse.data.updateInfo, jsonResponse.data.downloadUrl);
                        // The same UpdateManager instance receives the later permission callbacks.
                        updateManager.showNoticeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Only an offline device produces a message; other failures are silent.
                cancleLoadingDialog();
                // 看是否网络问题
                if (!NetWorkHelper.isNetworkAvailable(HomeActivity.this)) {
                    UIHelper.makeText(HomeActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object failureObj) throws JSONException {
                cancleLoadingDialog();

            }
        })));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //单击返回键
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @Description: 单击返回键
     */
    @Override
    public void onBackPressed() {
        // The activity is not finished, so the fragments and their state remain when the app is
        // reopened.
        moveTaskToBack(false);
    }

    /**
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     * @Description: 动态权限处理后的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the install-APK request is handled here; other request codes fall through.
        if (requestCode == Constants.INSTALL_APK_REQUESTCODE) {
            // 没有授予权限就跳转的设置去允许安装未知应用的界面
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // A package URI opens the unknown-sources setting for this app; the outcome
                // returns via onActivityResult with GET_UNKNOWN_APP_SOURCES.
                Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, Constants.GET_UNKNOWN_APP_SOURCES);
            } else {
                // Permission granted: the update flow continues through the existing manager.
                if (updateManager != null) {
                    updateManager.hasInstallApkPermission();
                }
            }
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     * @Description: 页面返回的处理方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 进入设置的未知应用安装界面回调到这
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.GET_UNKNOWN_APP_SOURCES) {
            // Only RESULT_OK from the settings screen resumes the update; other result codes do
            // nothing.
            if (updateManager != null) {
                updateManager.hasInstallApkPermission();
            }
        }
    }

    /**
     * @Description: 初始化用户的数据统计信息
     */
    private void initDataStatistics() {
    }

    /**
     * Events are delivered on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageCount(MessageEvent messageEvent) {

    }

}
