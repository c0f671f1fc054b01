/*
 * Shows a phone-and-password login screen and submits the credentials to the server. The login
 * button only proceeds when the privacy checkbox has set agree to 1 and both fields are non-empty;
 * it then shows a loading dialog and calls loginAppByMobilePhone, which posts a JSON body carrying
 * the AES-encrypted password. On a success status the returned user, holding a hash of the typed
 * password, is stored locally, an event is posted and the main screen is opened. A phone and
 * password returned from another screen trigger the same login, and a saved user's phone prefills
 * the field.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.alnonor.customer.R;
import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.LoginDTO;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.eventbus.MessageEvent;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.HashUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.util.UserUtil;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on TitleForActivity.initView to provide tv_title and btn_new, which initData uses.
 */
public class LoginActivity extends TitleForActivity {
    EditText edtMobilePhone;
    EditText edtMobilePassword;
    Button btnLogin;
    TextView tvRegister;
    TextView tvForgotPassword;
    TextView tv_about;
    TextView tvPrivacy;
    CheckBox chbAgree;
    private final Context mContext = this;
    /**
     * 1 while the privacy checkbox is checked, 0 otherwise; it starts at 0, so a fresh screen
     * needs the box ticked before login.
     */
    private int agree = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Called after setContentView so the inherited title views can be found in the inflated
        // layout.
        super.initView();

        edtMobilePhone = findViewById(R.id.edt_mobilePhone);
        edtMobilePassword = findViewById(R.id.edt_mobile_password);
        btnLogin = findViewById(R.id.btn_login);
        tvRegister = findViewById(R.id.tv_register);
        tvForgotPassword = findViewById(R.id.tv_forgotPassword);
        tv_about = findViewById(R.id.tv_about);
        tvPrivacy = findViewById(R.id.tv_privacy);
        chbAgree = findViewById(R.id.chb_agree);


        tvPrivacy.setOnClickListener((View v) -> UIHelper.showPrivacyActivity(mContext));
        btnLogin.setOnClickListener((View v) -> {
            // Checked before the fields are read, so an unticked box shows the privacy prompt even
            // when the input is empty.
            if (agree == 0){
                UIHelper.makeText(mContext, "请阅读并同意蓝梦客户管理隐私政策!");
                return;
            }
            String phone = edtMobilePhone.getText().toString().trim();
            String password = edtMobilePassword.getText().toString().trim();
            // Both values are trimmed first, so input of only whitespace counts as empty; the
            // dialog opened here is dismissed in each response callback.
            if (!"".equals(phone) && !"".equals(password)) {
                createLoadingDialog(mContext, "登录中…");
                loginAppByMobilePhone(phone, password);
            } else {
                Toast.makeText(mContext, "手机号码和密码不能为空!", Toast.LENGTH_SHORT).show();
            }
        });
        tvRegister.setOnClickListener(v -> UIHelper.showRegisterActivity(LoginActivity.this));
        tvForgotPassword.setOnClickListener((View v) -> UIHelper.showForgotPasswordActivity(mContext));
        tv_about.setOnClickListener((View v) -> UIHelper.showAboutActivity(mContext));
        // Runs last because it uses views bound above.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        tv_title.setText("手机号码登录");
        tvPrivacy.setText(Html.fromHtml("我已阅读并同意蓝梦客户管理<font color='#1475cf'> 《隐私政策》</font>"));
        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // agree follows the checked state; ticking and then unticking leaves it at 0 again.
        chbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chbAgree.setSelected(true);
                    agree = 1;
                } else {
                    chbAgree.setSelected(false);
                    agree = 0;
                }
            }
        });

        //登录初始化时用
        UserEntity user = UserUtil.getUser(AppContext.getAppContext());
        // With no saved user the phone field stays empty.
        if (user == null) {
            return;
        }
        edtMobilePhone.setText(user.mobilePhone);

    }

    /**
     * Shared by the login button and onActivityResult; the caller shows the loading dialog
     * beforehand only on the button path.
     */
    public void loginAppByMobilePhone(String mobilePhone, String mobilePassword) {

        Gson gson = new Gson();
        LoginDTO loginDTO = new LoginDTO();
        loginDTO.mobilePhone = mobilePhone;
        // The request carries the encrypted password, while the copy stored on success is a hash
        // made from the same plain text.
        loginDTO.password = AESUtils.encryptForPwd(mobilePassword);
        String reqBody = gson.toJson(loginDTO);
        String reqUrl = UrlConstant.AUTH_LOGIN_MOBILE_PHONE;

        // The listener is wrapped by DisposeDataHandle and then JsonCallback, and its methods
        // receive the response or failure object.
        OkHttpClient.sendPostJson(reqUrl, reqBody, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String resultStr = responseObj.toString();
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can fill
                    // data as a UserEntity.
                    Type type = new TypeToken<JsonResponseVO<UserEntity>>() {
                    }.getType();
                    JsonResponseVO<UserEntity> rVo = gson.fromJson(resultStr, type);
                    if (rVo == null) {
                        return;
                    }
                    // Only SUCCESS_CODE stores the user; any other status just shows the server's
                    // message.
                    if (rVo.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, rVo.msg);
                        UserEntity user = rVo.data;
                        try {
                            // If hashing throws, the error is printed and the user is still
                            // inserted with whatever password field the response held.
                            user.password = HashUtils.hashForPwd(mobilePassword);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Order: store the user, post the event, ask AppManager to finish an
                        // activity, then open the main screen.
                        UserUtil.insertUser(mContext, user);
                        EventBus.getDefault().post(new MessageEvent());
                        AppManager.getAppManager().finishActivity();
                        UIHelper.showMainActivity(mContext);
                    } else {
                        UIHelper.makeText(mContext, rVo.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // A failure toast appears only when the network check reports no connection; other
                // failures end silently after the dialog closes.
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject job = new JSONObject(reasonObj.toString());
                // Objects.equals with the Integer 401 matches only a numeric status of 401, not
                // the string "401".
                if (Objects.equals(job.get("status"), 401)) {//401未登陆  需重新登陆
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * 处理其他页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data logs in; the phone and password extras are passed untrimmed
        // and without the agree check.
        if (resultCode == RESULT_OK && data != null) {
            loginAppByMobilePhone(data.getStringExtra("phone"), data.getStringExtra("password"));
        }

    }

}
