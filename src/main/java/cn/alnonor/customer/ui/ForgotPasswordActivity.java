/*
 * Resets a forgotten password in two steps: request a verification code for the typed mobile
 * number, then submit the number, the code and a new password. initData binds the views and wires
 * the code link and the confirm button. Each step checks its input, shows a loading dialog and
 * posts JSON; on the reply it hides the dialog and reports the server message. The countdown on
 * the code link starts only after the server accepts the code request, and the screen closes only
 * after the password change succeeds.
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
 * description: 忘记密码界面
 */
public class ForgotPasswordActivity extends TitleForActivity {
	EditText edtMobilePhone;
	TextView tvGetVerityCode;
	EditText edtVerifyCode;
	EditText edtPassword;
	Button btnSure;

	/**
	 * The activity itself serves as the context for toasts and loading dialogs, including inside
	 * the network callbacks.
	 */
	private final Context mContext = this;//上下文
	private CountDownTimerUtils countDownTimerUtils;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		super.initView();
		initData();
	}

	/**
	 * Cancels the countdown so it stops ticking on the code link once the screen is gone;
	 * countDownTimerUtils is set in initData, which onCreate calls, so it exists here.
	 */
	@Override
	protected void onDestroy() {
		countDownTimerUtils.cancel();
		super.onDestroy();
	}

	private void initData() {
		edtMobilePhone = findViewById(R.id.edt_mobilePhone);
		tvGetVerityCode = findViewById(R.id.tv_getVerityCode);
		edtVerifyCode = findViewById(R.id.edt_verifyCode);
		edtPassword = findViewById(R.id.edt_password);
		btnSure = findViewById(R.id.btn_sure);

		tv_title.setText("找回密码");
		// Counts down 60000 ms in 1000 ms ticks on the code link, i.e. 60 one-second steps.
		countDownTimerUtils = new CountDownTimerUtils(tvGetVerityCode,60000, 1000);
		btnSure.setOnClickListener(v -> {
			changePassword();
		});

		tvGetVerityCode.setOnClickListener(v->{
			sendBindingMobilePhoneCode();
		});
	}

	/**
	 * 发送绑定手机验证码
	 */
	private void sendBindingMobilePhoneCode(){
		String mobilePhone = edtMobilePhone.getText().toString();
		// Only an empty number is rejected here; its format is left to the server.
		if(StrUtils.isEmpty(mobilePhone)) {
			UIHelper.makeText(this.mContext, "请输入手机号码");
			return;
		}
		createLoadingDialog(mContext,"获取中");
		Gson gson = new Gson();
		LoginDTO loginDTO = new LoginDTO();
		loginDTO.mobilePhone = mobilePhone;
		String json = gson.toJson(loginDTO);
		OkHttpClient.sendPostJson(UrlConstant.VERITY_CODE_FORGOT_PASSWORD, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj) {
				cancleLoadingDialog();
				try {
					String json = responseObj.toString();
					Gson gson = new Gson();
					// The raw JsonResponseVO type is enough here because only status and msg are
					// read from the reply.
					Type type = new TypeToken<JsonResponseVO>() {
					}.getType();
					JsonResponseVO page = gson.fromJson(json, type);
					if (page == null) {
						return;
					}
					if (page.status == NumberConstant.SUCCESS_CODE) {
						// The countdown starts only on success, so after a rejected request the
						// link can be tapped again at once.
						countDownTimerUtils.start();
					} else {
						UIHelper.makeText(mContext, page.msg);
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
			public void onLoginFailure(Object reasonObj) throws JSONException {
				cancleLoadingDialog();
				JSONObject jsonObject = new JSONObject(reasonObj.toString());
				// Opens the login screen only when the reply's "status" equals the integer 401.
				if (Objects.equals(jsonObject.get("status"), 401)) {
					UIHelper.showLoginActivity(ForgotPasswordActivity.this.getBaseContext());
				}
			}
		})));
	}

	/**
	 * 修改密码
	 */
	private void changePassword(){
		String mobilePhone = edtMobilePhone.getText().toString();
		String verifyCode = edtVerifyCode.getText().toString();
		String password = edtPassword.getText().toString();
		if(StrUtils.isEmpty(mobilePhone)) {
			UIHelper.makeText(this.mContext, "请输入手机号码");
			return;
		}
		if(StrUtils.isEmpty(verifyCode)) {
			UIHelper.makeText(this.mContext, "请输入验证码");
			return;
		}
		// Only the length is checked, 8 to 30 characters inclusive: 7 fails, 8 and 30 pass, 31
		// fails. The message's digits-or-letters rule is not checked here.
		if (password.length() < 8 || password.length() > 30) {
			UIHelper.makeText(mContext, "密码必须为8-30位数字或字母!");
			return;
		}
		createLoadingDialog(this.mContext,"修改中");
		Gson gson = new Gson();
		RegisterDTO registerDTO = new RegisterDTO();
		registerDTO.mobilePhone = mobilePhone;
		registerDTO.verificationCode = verifyCode;
		// The password is passed through AESUtils.encryptForPwd before serializing, so the typed
		// text itself is not put into the JSON body.
		registerDTO.password = AESUtils.encryptForPwd(password);
		String json = gson.toJson(registerDTO);
		OkHttpClient.sendPostJson(UrlConstant.AUTH_FORGOT_PASSWORD, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj) {
				cancleLoadingDialog();
				try {
					String json = responseObj.toString();
					Gson gson = new Gson();
					Type type = new TypeToken<JsonResponseVO>() {
					}.getType();
					JsonResponseVO page = gson.fromJson(json, type);
					if (page == null) {
						return;
					}
					// On success the screen shows a toast and closes, returning to whatever
					// launched it.
					if (page.status == NumberConstant.SUCCESS_CODE) {
						UIHelper.makeText(mContext, "修改成功");
						ForgotPasswordActivity.this.finish();
					} else {
						UIHelper.makeText(mContext, page.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				cancleLoadingDialog();
				// As with the code request, the network toast shows only when the device reports
				// no network; other failures just close the dialog.
				if (!NetWorkHelper.isNetworkAvailable(mContext)) {
					UIHelper.makeText(mContext, getString(R.string.network_error));
				}
			}

			@Override
			public void onLoginFailure(Object reasonObj) throws JSONException {
				cancleLoadingDialog();
				JSONObject jsonObject = new JSONObject(reasonObj.toString());
				if (Objects.equals(jsonObject.get("status"), 401)) {
					UIHelper.showLoginActivity(ForgotPasswordActivity.this.getBaseContext());
				}
			}
		})));
	}
}
