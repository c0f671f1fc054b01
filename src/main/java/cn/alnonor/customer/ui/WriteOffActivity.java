/*
 * Account cancellation screen: it shows the phone number passed in the intent, requests a
 * verification code from the server, and posts the code the user enters to cancel the account.
 * Both requests go through OkHttpClient.sendPostJson with a JsonCallback whose listener closes the
 * loading dialog first, then branches on the parsed status. A successful code request starts the
 * countdown on the get-code text; a successful cancellation sends the user to the login screen.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.LoginDTO;
import cn.alnonor.customer.dto.RegisterDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.CountDownTimerUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteOffActivity extends TitleForActivity {

    private final Context mContext = this;
    /**
     * Created in initData and cancelled in onDestroy; drives the countdown shown on
     * tvGetVerityCode.
     */
    private CountDownTimerUtils countDownTimerUtils;
    TextView tv_mobilePhone;
    TextView tvGetVerityCode;
    EditText edtVerifyCode;
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initData so its findViewById calls can find the layout's
        // views.
        setContentView(R.layout.activity_write_off);
        super.initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // countDownTimerUtils is assigned in initData during onCreate, so it exists here; the
        // countdown is cancelled before teardown.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    private void initData() {
        tv_mobilePhone = findViewById(R.id.tv_mobilePhone);
        tvGetVerityCode = findViewById(R.id.tv_getVerityCode);
        edtVerifyCode = findViewById(R.id.edt_verifyCode);
        btnSure = findViewById(R.id.btn_sure);
        tv_title.setText("注销账号");
        // The number is only displayed; neither request below reads it.
        String mobilePhone = getIntent().getStringExtra("mobilePhone");
        tv_mobilePhone.setText(mobilePhone);
        // Arguments are 60000 ms total and 1000 ms per step, that is sixty one-second steps, bound
        // to tvGetVerityCode.
        countDownTimerUtils = new CountDownTimerUtils(tvGetVerityCode, 60000L, 1000L);
        btnSure.setOnClickListener(view -> writeOff());
        tvGetVerityCode.setOnClickListener(view -> sendWriteOffPhoneCode());
    }

    //获取验证码
    private void sendWriteOffPhoneCode() {
        // A new loading dialog is created for each request, and every callback branch cancels it
        // first.
        createLoadingDialog(mContext, "获取中");
        // The LoginDTO has no fields assigned here, so the body is whatever Gson serialises from
        // its defaults.
        LoginDTO dto = new LoginDTO();
        Gson gson = new Gson();
        OkHttpClient.sendPostJson(UrlConstant.VERITY_CODE_WRITE_OFF_PHONE_CODE, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String response = responseObj.toString();
                            // A null parse result returns quietly and a parse error is caught and
                            // printed; in both cases the user sees only the closed dialog.
                            JsonResponseVO vo = new Gson().fromJson(response, new TypeToken<JsonResponseVO>() {
                            }.getType());
                            if (vo == null) {
                                return;
                            }
                            // The countdown starts only on SUCCESS_CODE; any other status shows
                            // the server's msg and starts no countdown.
                            if (vo.status == NumberConstant.SUCCESS_CODE) {
                                countDownTimerUtils.start();
                            } else {
                                UIHelper.makeText(mContext, vo.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        // The network-error string appears only when no network is available;
                        // other failures just close the dialog.
                        if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                            UIHelper.makeText(mContext, getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object obj) throws JSONException {
                        cancleLoadingDialog();
                        // The payload is parsed as JSON; Objects.equals against the boxed Integer
                        // 401 matches only an Integer status, and a non-JSON payload throws
                        // JSONException to the caller.
                        if (Objects.equals(new JSONObject(obj.toString()).get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    private void writeOff() {
        // An empty code is rejected before any dialog or request; StrUtils.isEmpty decides what
        // counts as empty.
        String verificationCode = edtVerifyCode.getText().toString();
        if (StrUtils.isEmpty(verificationCode)) {
            UIHelper.makeText(mContext, "请输入验证码");
            return;
        }
        createLoadingDialog(mContext, "注销中");
        Gson gson = new Gson();
        RegisterDTO dto = new RegisterDTO();
        // Only verificationCode is set on the RegisterDTO sent to the cancel endpoint.
        dto.verificationCode = verificationCode;
        OkHttpClient.sendPostJson(UrlConstant.USER_WRITE_OFF_USER, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String response = responseObj.toString();
                            JsonResponseVO vo = new Gson().fromJson(response, new TypeToken<JsonResponseVO>() {
                            }.getType());
                            if (vo == null) {
                                return;
                            }
                            // On success the user is told and the login screen opens; this
                            // activity is not finished here.
                            if (vo.status == NumberConstant.SUCCESS_CODE) {
                                UIHelper.makeText(mContext, "成功注销");
                                UIHelper.showLoginActivity(mContext);
                            } else {
                                UIHelper.makeText(mContext, vo.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
                    public void onLoginFailure(Object obj) throws JSONException {
                        cancleLoadingDialog();
                        if (Objects.equals(new JSONObject(obj.toString()).get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }
}
