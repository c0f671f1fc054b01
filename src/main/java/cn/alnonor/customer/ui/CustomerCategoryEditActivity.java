/*
 * Screen for creating or editing a customer group with a name and remark. An intent extra
 * customerCategoryId above zero switches to edit mode and fetches the group's detail to prefill
 * the fields; otherwise the form starts empty. The header button hides the keyboard, checks that
 * the name is not empty and posts a CustomerCategoryVO to the save endpoint, finishing the screen
 * on a success status. Both requests share one callback pattern: dismiss the loading dialog and
 * parse the JsonResponseVO. Other statuses show the server message, a failure reports network
 * loss, and a 401 opens login.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerCategoryVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCategoryEditActivity extends TitleForActivity {
	private EditText edt_name, edt_other;
	/**
	 * Zero means a new group; a positive value is the id of the group being edited.
	 */
	private long customerCategoryId;
	protected InputMethodManager imm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_category_edit);
		super.initView();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the keyboard when the screen is destroyed, using edt_name's window token.
		this.hideSoftInput(edt_name);
	}

	protected void hideSoftInput(View view) {
		// The manager is looked up on each call and stored in imm.
		imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void initView() {
		// This title is replaced below by the title for the chosen mode.
		tv_title.setText("新增客户分组");
		btn_new.setText("保 存");

		edt_name = (EditText) findViewById(R.id.customer_class_edt_name);
		edt_other = (EditText) findViewById(R.id.customer_class_edt_other);

		// A missing extra gives the default 0L, which selects create mode.
		customerCategoryId = getIntent().getLongExtra("customerCategoryId", 0L);
		if (customerCategoryId > 0)  {
			tv_title.setText("修改客户分组");
			getCustomerCategoryDetail(customerCategoryId);
		} else {
			tv_title.setText("新增客户分组");
		}

		btn_new.setOnClickListener(view -> {
			hideSoftInput(edt_name);
			saveCustomerCategory();
		});
	}

	private void getCustomerCategoryDetail(Long id) {
		Gson gson = new Gson();
		BaseIdDTO dto = new BaseIdDTO();
		dto.id = id;
		OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_CATEGORY_GET_CUSTOMER_CATEGORY_DETAIL, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {

			@Override
			public void onSuccess(Object responseObj) {
				cancleLoadingDialog();
				try {
					String jsonStr = responseObj.toString();
					Type listType = new TypeToken<JsonResponseVO<CustomerCategoryVO>>() {
					}.getType();
					JsonResponseVO<CustomerCategoryVO> resp = new Gson().fromJson(jsonStr, listType);
					if(resp == null) {
						return;
					}
					if (resp.status == NumberConstant.SUCCESS_CODE) {
						// If the response has no data, this dereference throws and the catch below
						// only prints the trace, leaving the fields empty.
						edt_name.setText(resp.data.typeName);
						edt_other.setText(resp.data.remark);
					} else {
						UIHelper.makeText(getBaseContext(), resp.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				cancleLoadingDialog();
				if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
					UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
				}
			}

			@Override
			public void onLoginFailure(Object reasonObj) throws JSONException {
				cancleLoadingDialog();
				JSONObject jsonObject = new JSONObject(reasonObj.toString());
				if(Objects.equals(jsonObject.get("status"), 401)) {
					UIHelper.showLoginActivity(getBaseContext());
				}
			}
		})));
	}

	private void saveCustomerCategory() {
		String name = edt_name.getText().toString().trim();
		String remark = edt_other.getText().toString().trim();
		// The name is trimmed first, so a name of only spaces reaches StrUtils.isEmpty as an empty
		// string.
		if (StrUtils.isEmpty(name)) {
			UIHelper.makeText(this, "分组名称不能为空");
			return;
		}

		createLoadingDialog(this, "保存中");
		Gson gson = new Gson();
		CustomerCategoryVO dto = new CustomerCategoryVO();
		// The id is set only in edit mode; for a new group it keeps CustomerCategoryVO's default.
		if (this.customerCategoryId > 0) {
			dto.id = this.customerCategoryId;
		}
		dto.typeName = name;
		dto.remark = remark;

		OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_CATEGORY_SAVE_CUSTOMER_CATEGORY, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {

			@Override
			public void onSuccess(Object responseObj) {
				cancleLoadingDialog();
				try {
					String jsonStr = responseObj.toString();
					Type listType = new TypeToken<JsonResponseVO<String>>() {
					}.getType();
					JsonResponseVO<String> resp = new Gson().fromJson(jsonStr, listType);
					if (resp == null) {
						return;
					}
					if (resp.status == NumberConstant.SUCCESS_CODE) {
						UIHelper.makeText(CustomerCategoryEditActivity.this, "保存成功");
						// A successful save closes the editor and returns to the previous screen.
						finish();
					} else {
						UIHelper.makeText(getBaseContext(), resp.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				cancleLoadingDialog();
				// A message appears only when the network is down; other failures just close the
				// dialog.
				if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
					UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
				}
			}

			@Override
			public void onLoginFailure(Object reasonObj) throws JSONException {
				cancleLoadingDialog();
				JSONObject jsonObject = new JSONObject(reasonObj.toString());
				// Only a status equal to the integer 401 sends the user to login.
				if(Objects.equals(jsonObject.get("status"), 401)) {
					UIHelper.showLoginActivity(getBaseContext());
				}
			}
		})));

	}
}
