/*
 * Shows the stored user's avatar, nickname and phone, and sends the menu rows to other screens.
 * The profile is reloaded on resume and whenever setUserVisibleHint reports the fragment visible.
 * When no user is stored, it falls back to a default avatar and placeholder text. The update row
 * first checks the write-storage permission; if that is held, getAppInfo fetches app info and,
 * when versionCode exceeds 103, builds an UpdateManager from the update text and download URL and
 * shows its dialog. Permission and unknown-sources results return through
 * onRequestPermissionsResult and onActivityResult, which act only if updateManager was already
 * created.
 */
package cn.alnonor.customer.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.Constants;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.util.UpdateManager;
import cn.alnonor.customer.util.UserUtil;
import cn.alnonor.customer.vo.AppInfoEntityVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeUserFragment extends BaseFragment {

    private View view;

    RoundImageView imgHead;
    TextView tvNickName;
    TextView tv_mobilePhone;
    TextView tv_nickName;
    LinearLayout llytSetting;
    LinearLayout llyt_setting;
    LinearLayout llyt_about;
    LinearLayout llyt_help;
    LinearLayout llyt_feedback;
    LinearLayout llyt_update;

    private UpdateManager updateManager;

    public HomeUserFragment() {
        // Required empty public constructor
    }

    public static HomeUserFragment getInstance() {
        HomeUserFragment fragment = new HomeUserFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Same view caching as the sales tab: build once, and on later calls detach the cached
        // view from its old parent before returning it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_user, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView() {
        imgHead = view.findViewById(R.id.img_head);
        tvNickName = view.findViewById(R.id.tv_nickName);
        tv_mobilePhone = view.findViewById(R.id.tv_mobilePhone);

        llyt_about = view.findViewById(R.id.llyt_about);
        llyt_help = view.findViewById(R.id.llyt_help);
        llyt_feedback = view.findViewById(R.id.llyt_feedback);
        llyt_update = view.findViewById(R.id.llyt_update);
        llyt_setting = view.findViewById(R.id.llyt_setting);

        llyt_about.setOnClickListener(v -> {
            UIHelper.showAboutActivity(getContext());
        });
        llyt_help.setOnClickListener(v -> {
            UIHelper.showHelpActivity(getContext());
        });
        llyt_feedback.setOnClickListener(v -> {
            UIHelper.showFeedbackActivity(getContext());
        });
        llyt_update.setOnClickListener(v -> {
            checkAndRequestPermission();
        });
        // The settings row only shows a toast; it opens no screen.
        llyt_setting.setOnClickListener(v -> {
            UIHelper.makeText(getContext(), "安全设置");
        });
        imgHead.setOnClickListener(v -> {
            UIHelper.showPersonInfoActivity(getContext());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload; being hidden leaves the views unchanged.
        if (isVisibleToUser) {
            initUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //用户登录更新头像
        initUserInfo();
    }

    private void initUserInfo() {
        // Null means no user is stored, so the views reset to the default avatar, a not-logged-in
        // label and an empty phone.
        UserEntity entity = UserUtil.getUser(getActivity());
        if (entity != null) {
            //设置头像
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.ic_default_user_head);
            // The placeholder shows while loading, and thumbnail(0.1f) first displays a copy of
            // the same image at a tenth of its size.
            Glide.with(getActivity()).load(entity.headUrl).apply(requestOptions).thumbnail(0.1f).into(imgHead);
            tvNickName.setText(entity.nickName);
            tv_mobilePhone.setText(entity.mobilePhone);
        } else {
            imgHead.setImageResource(R.mipmap.ic_default_user_head);
            tvNickName.setText("未登录");
            tv_mobilePhone.setText("");
        }
    }

    private void getAppInfo() {
        String url = UrlConstant.APP_INFO_GET_APP_INFO;
        // Posts an empty body; a null response or null data ends the callback silently, with no
        // toast.
        OkHttpClient.sendPostJson(url, "", new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String jsonData = responseObj.toString();
                    Gson gson = new Gson();
                    JsonResponseVO<AppInfoEntityVO> response = gson.fromJson(jsonData, new TypeToken<JsonResponseVO<AppInfoEntityVO>>() {
                    }.getType());
                    if (response == null || response.data == null) {
                        return;
                    }
                    // versionCode arrives as a string and is parsed; a non-numeric value throws
                    // and is only logged below. Example: "104" builds an UpdateManager and shows
                    // its dialog, while "103" shows the up-to-date toast.
                    if (response.status == NumberConstant.SUCCESS_CODE) {


                        //操作成功
                        if (Integer.parseInt(response.data.versionCode) > 103) {
                            //显示更新对话框
                            updateManager = new UpdateManager(getActivity(), response.data.updateInfo, response.data.downloadUrl);
                            updateManager.showNoticeDialog();
                        } else {
                            UIHelper.makeText(HomeUserFragment.this.getContext(), "已是最新版本");
                        }
                    } else {
                        UIHelper.makeText(HomeUserFragment.this.getContext(), response.msg);
                    }

                } catch (Exception ex) {
                    // Parse failures are only logged, and the user sees no message.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // The toast appears only when the device has no connectivity; other failures show
                // nothing.
                if (!NetWorkHelper.isNetworkAvailable(HomeUserFragment.this.getContext())) {
                    UIHelper.makeText(HomeUserFragment.this.getContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // Opens login only for a JSON body whose status equals 401; a non-JSON body throws
                // JSONException to the caller.
                JSONObject jsonObject = new JSONObject(reasonObj.toString());
                Object status = jsonObject.get("status");
                if (Objects.equals(status, 401)) {
                    UIHelper.showLoginActivity(HomeUserFragment.this.getContext());
                }
            }
        })));
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        // Only WRITE_EXTERNAL_STORAGE is checked, so the list holds at most one entry.
        if (!(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (lackedPermission.size() > 0) {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // On this path getAppInfo is not called; the answer is delivered to
            // onRequestPermissionsResult under INSTALL_APK_REQUESTCODE.
            requestPermissions(requestPermissions, Constants.INSTALL_APK_REQUESTCODE);
        } else {
            getAppInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.INSTALL_APK_REQUESTCODE) {
            // A grant notifies updateManager only if it already exists. A denial or an empty
            // result array opens the system screen for letting this package install unknown apps,
            // with the result tagged GET_UNKNOWN_APP_SOURCES.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (updateManager != null) {
                    updateManager.hasInstallApkPermission();
                }
            } else {
                Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent1, Constants.GET_UNKNOWN_APP_SOURCES);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //安装未知来源授权结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.GET_UNKNOWN_APP_SOURCES) {
            // Reached only when that settings screen returns RESULT_OK for
            // GET_UNKNOWN_APP_SOURCES; any other result is ignored.
            if (updateManager != null) {
                updateManager.hasInstallApkPermission();
            }
        }
    }

}
