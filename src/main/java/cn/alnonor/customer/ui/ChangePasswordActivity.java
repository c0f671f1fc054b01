/*
 * Lets the user change their password. The save button validates the three fields, then sends the
 * old and new passwords as JSON to the change-password endpoint, each encrypted with
 * AESUtils.encryptForPwd. A loading dialog is shown before the request and dismissed first in each
 * callback. A success status shows a message and opens the login screen, and other statuses show
 * the server's message. A 401 login failure also opens the login screen.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.ChangePwdDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends TitleForActivity {
	/**
	 * Hides the inherited tv_title field, so code in this class uses this one, which is bound in
	 * initView.
	 */
	private TextView tv_title;
	private EditText edt_oldPwd, edt_newPwd, edt_newPwdAgain;
	private Button btn_save;
	private Context mContext = ChangePasswordActivity.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_change_password);

		super.initView();
		initView();
	}

	@Override
	public void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		edt_oldPwd = (EditText) findViewById(R.id.edt_oldPwd);
		edt_newPwd = (EditText) findViewById(R.id.edt_newPwd);
		edt_newPwdAgain = (EditText) findViewById(R.id.edt_newPwdAgain);
		btn_save = findViewById(R.id.btn_save);
		btn_save.setOnClickListener(view -> {
			changePwd();
		});
		tv_title.setText("修改密码");
	}

	private void changePwd() {
		String oldPwd = edt_oldPwd.getText().toString().trim();
		String newPwd = edt_newPwd.getText().toString().trim();
		String newPwdAgain = edt_newPwdAgain.getText().toString().trim();
		// Only the old password is checked for emptiness; an empty new password still fails the
		// length check below, since "" equals "" but has length 0.
		if (oldPwd.equals("")) {
			UIHelper.makeText(mContext, "密码不能为空!");
			return;
		}
		if (!newPwd.equals(newPwdAgain)) {
			UIHelper.makeText(mContext, "两次输入的密码不一致!");
			return;
		}
		// Length is counted after trimming, so "  abc12345  " counts as 8 and passes; the check
		// does not look at which characters are used.
		if (newPwd.length() < 8 || newPwd.length() > 30) {
			UIHelper.makeText(mContext, "密码必须为8-30位数字或字母!");
			return;
		}
		changePassword(oldPwd, newPwd);
	}

	public void changePassword(String oldPwd, String newPwd) {
		createLoadingDialog(mContext, "修改中");
		Gson gson = new Gson();
		ChangePwdDTO dto = new ChangePwdDTO();
		// Both passwords are encrypted before serializing, so the JSON body carries the encrypted
		// strings.
		dto.oldPwd = AESUtils.encryptForPwd(oldPwd);
		dto.newPwd = AESUtils.encryptForPwd(newPwd);
		OkHttpClient.sendPostJson(UrlConstant.AUTH_CHANGE_PASSWORD, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {

			@Override
			public void onSuccess(Object responseObj) {
				cancleLoadingDialog();
				try {
					String jsonStr = responseObj.toString();
					Type listType = new TypeToken<JsonResponseVO>() {
					}.getType();
					JsonResponseVO resp = new Gson().fromJson(jsonStr, listType);
					// A null parse result, as Gson returns for an empty body, ends the handler
					// without any message.
					if (resp == null) {
						return;
					}
					if (resp.status == NumberConstant.SUCCESS_CODE) {
						UIHelper.makeText(mContext, "密码修改成功");
						// After a successful change the user is sent to the login screen to sign
						// in again.
						UIHelper.showLoginActivity(mContext);
					} else {
						UIHelper.makeText(mContext, resp.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				cancleLoadingDialog();
				// A message is shown only when the network is unavailable; other failures just
				// close the dialog.
				if (!NetWorkHelper.isNetworkAvailable(mContext)) {
					UIHelper.makeText(mContext, getString(R.string.network_error));
				}
			}

			@Override
			public void onLoginFailure(Object reasonObj) throws JSONException {
				cancleLoadingDialog();
				// Parsing throws JSONException if the reason is not a JSON object, and the method
				// declares it rather than catching it.
				JSONObject jsonObject = new JSONObject(reasonObj.toString());
				// Only a status equal to the integer 401 opens login; any other status leaves the
				// screen as it is.
				if(Objects.equals(jsonObject.get("status"), 401)) {
					UIHelper.showLoginActivity(getBaseContext());
				}
			}
		})));
	}
}
