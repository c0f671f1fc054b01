/*
 * Drives phone-number registration in two server round trips: a code request that starts a
 * 60-second countdown on success, then a registration post carrying the phone, the code and the
 * encrypted password. The agreement checkbox listener keeps the agree flag, which registerByPhone
 * checks before anything else. A successful registration stores the typed phone and plain password
 * in fields. After one second, mHandler reads those fields, returns them to the caller as an OK
 * result and closes the page.
 */
package cn.alnonor.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.app.AppManager;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.LoginDTO;
import cn.alnonor.customer.dto.RegisterDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.CountDownTimerUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class RegisterNewActivity extends TitleForActivity{
    private Button btnRegister;
    private EditText edtMobilePhone;
    private EditText edtVerifyCode;
    private EditText edtPassword;
    private TextView tvGetVerityCode;
    /**
     * The activity itself, kept so the anonymous listeners and callbacks below can pass a Context
     * without referring to themselves.
     */
    private final Context mContext = this;
    /**
     * Created in initData and cancelled in onDestroy, so onDestroy depends on initData having run
     * during onCreate.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private CheckBox chbAgree;
    private TextView tvPrivacy;
    /**
     * 1 while the agreement box is checked and 0 otherwise; it is the only value registerByPhone
     * consults for consent.
     */
    private int agree = 0;

    /**
     * Written only by a successful registration response and read only by mHandler to fill the
     * result intent; pwd holds the password as typed, not the encrypted form sent to the server.
     */
    private String phone;
    private String pwd;


    /**
     * The layout must be set before initData, because findViewById returns null for views that are
     * not in the content view yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        super.initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be ticking, so it does not keep updating the text view
        // after the page is gone.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    private void initData(){
        edtMobilePhone = findViewById(R.id.edt_mobilePhone);
        tvGetVerityCode = findViewById(R.id.tv_getVerityCode);
        edtVerifyCode = findViewById(R.id.edt_verifyCode);
        edtPassword = findViewById(R.id.edt_password);
        btnRegister = findViewById(R.id.btn_register);
        chbAgree = findViewById(R.id.chb_agree);
        tvPrivacy = findViewById(R.id.tv_privacy);

        edtMobilePhone = findViewById(R.id.edt_mobilePhone);
        edtMobilePhone = findViewById(R.id.edt_mobilePhone);

        tv_title.setText("注册");

        // 60000 ms in total with 1000 ms ticks gives 60 one-second steps; it is started only after
        // the server accepts a code request.
        countDownTimerUtils = new CountDownTimerUtils(tvGetVerityCode, 60000, 1000);

        // fromHtml renders the font tag so the policy title shows in its own colour; tapping
        // anywhere on this text opens the privacy page.
        tvPrivacy.setText(Html.fromHtml("我已阅读并同意蓝梦客户管理<font color='#1475cf'> 《隐私政策》</font>"));

        chbAgree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The selected state is only visual; agree is the flag registration actually
                // tests.
                if(isChecked){
                    chbAgree.setSelected(true);
                    agree = 1;
                }else{
                    chbAgree.setSelected(false);
                    agree = 0;
                }
            }
        });
        btnRegister.setOnClickListener( v -> {
            registerByPhone();
        });

        tvGetVerityCode.setOnClickListener( v -> {sendRegisterCode();});

        tvPrivacy.setOnClickListener( v -> UIHelper.showPrivacyActivity(mContext));
    }
    /**
     * Only an empty phone number is rejected here; a LoginDTO holding just the number is
     * serialised to JSON and posted, and every callback closes the loading dialog first.
     */
    private void sendRegisterCode() {
        String mobilePhone =  edtMobilePhone.getText().toString();
        if (StrUtils.isEmpty(mobilePhone)) {
            UIHelper.makeText(mContext, "请输入手机号码");
            return;
        }

        Gson gson = new Gson();
        createLoadingDialog(mContext, "获取中");
        LoginDTO loginDTO = new LoginDTO();
        loginDTO.mobilePhone = mobilePhone;

        OkHttpClient.sendPostJson(UrlConstant.VERITY_CODE_REGISTER, gson.toJson(loginDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String result = responseObj.toString();

                    //将json解析为实体类
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<JsonResponseVO>() {
                    }.getType();
                    JsonResponseVO mResponseVO = gson.fromJson(result, jsonType);
                    // Gson returns null for an empty body; the dialog is already closed, so the
                    // tap simply ends with no message.
                    if (mResponseVO == null) return;
                    // Starting the countdown only on the success code leaves the button usable
                    // after a refused request, so the user can fix the number and retry.
                    if (mResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        countDownTimerUtils.start();
                    } else {
                        UIHelper.makeText(mContext, mResponseVO.msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // Other failures show nothing; the generic network message appears only when the
                // device reports no connection.
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // The reason is parsed as JSON; Objects.equals matches only when status comes back
                // as the integer 401, not the string "401".
                JSONObject respmsg = new JSONObject(reasonObj.toString());
                if (Objects.equals(respmsg.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * The checks run in order (consent, phone, code, empty password, length), and the first one
     * that fails shows its message and stops. A 7-character password is rejected and an
     * 8-character one passes; only the length is tested.
     */
    private void registerByPhone(){
        if(agree == 0){
            UIHelper.makeText(mContext, "请阅读并同意蓝梦客户管理隐私政策!");
            return;
        }
        String mobilePhone =  edtMobilePhone.getText().toString();
        String verifyCode = edtVerifyCode.getText().toString();
        String password = edtPassword.getText().toString();
        if (StrUtils.isEmpty(mobilePhone)) {
            UIHelper.makeText(mContext, "请输入手机号码");
            return;
        }
        if (StrUtils.isEmpty(verifyCode)) {
            UIHelper.makeText(mContext, "请输入验证码");
            return;
        }
        if (StrUtils.isEmpty(password)) {
            UIHelper.makeText(mContext, "请输入密码");
            return;
        }
        if(password.length() < 8 ||  password.length() > 30){
            UIHelper.makeText(mContext, "密码必须为8-30位数字或字母");
            return;
        }
        createLoadingDialog(mContext, "正在注册");
        Gson gson = new Gson();
        RegisterDTO registerDTO = new RegisterDTO();
        registerDTO.mobilePhone = mobilePhone;
        registerDTO.verificationCode = verifyCode;
        // Only the AESUtils-encrypted password goes into the request; the plain text stays in the
        // local variable for the success path.
        registerDTO.password=  AESUtils.encryptForPwd(password);

        OkHttpClient.sendPostJson(UrlConstant.AUTH_REGISTER_MOBILE_PHONE, gson.toJson(registerDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String result = responseObj.toString();

                    //将json解析为实体类
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<JsonResponseVO>() {
                    }.getType();
                    JsonResponseVO mResponseVO = gson.fromJson(result, jsonType);
                    if (mResponseVO == null) return;
                    if (mResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, "注册成功");
                        // The phone and password are the effectively final locals captured when
                        // the request was built, so later edits to the fields do not change what
                        // is returned.
                        phone = mobilePhone;
                        pwd = password;
                        // A one-second delay lets the success message show before the page closes;
                        // message code 1 is the only one mHandler acts on.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        UIHelper.makeText(mContext, mResponseVO.msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject respmsg = new JSONObject(reasonObj.toString());
                if (Objects.equals(respmsg.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    // 注册成功后延时返回手机号和密码并关闭页面
    final Handler mHandler = new Handler() {
        // On code 1 it puts the stored phone and password under the keys "phone" and "password",
        // sets RESULT_OK, and closes through AppManager; any other code is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("phone",phone);
                    intent.putExtra("password",pwd);
                    setResult(Activity.RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity();
                    break;
                default:
                    break;
            }
        }
    };
}
