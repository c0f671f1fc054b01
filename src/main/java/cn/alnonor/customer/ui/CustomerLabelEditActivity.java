/*
 * Creates or renames a customer label that has just a name. initView reads the "customerLabelId"
 * extra, and a positive value switches the screen to edit mode and fetches the label to prefill
 * the name. The save button hides the keyboard and then calls saveCustomerLabel. That method
 * rejects an empty name, shows a loading dialog and posts a CustomerLabelVO, with the id set only
 * in edit mode. Each network callback dismisses the dialog, reports failures only when the device
 * is offline, and opens login on status 401.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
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
import cn.alnonor.customer.vo.CustomerLabelVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerLabelEditActivity extends TitleForActivity {
    private EditText edt_name;//客户标签名称
    /**
     * Set from the extra in initView; 0 means a new label, and any positive value is sent back as
     * the id to edit.
     */
    private long customerLabelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_label_edit);
        super.initView();
        // Runs after setContentView and the inherited initView, because it looks up edt_name in
        // this layout and writes to the inherited tv_title and btn_new.
        initView();
    }

    /**
     * 销毁时隐藏键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses edt_name's window token, so it relies on initView having bound edt_name.
        hideSoftInput(edt_name);
    }

    protected InputMethodManager imm;

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput(View view) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增客户标签");
        btn_new.setText("保 存");
        edt_name = findViewById(R.id.edt_name);
        // For example, an extra of 7 sets the title to 修改客户标签 and loads label 7; a missing extra
        // gives 0 and leaves the form blank.
        customerLabelId = getIntent().getLongExtra("customerLabelId", 0L);
        if (customerLabelId > 0) {
            tv_title.setText("修改客户标签");
            getCustomerDetail(customerLabelId);
        } else {
            tv_title.setText("新增客户标签");
        }
        btn_new.setOnClickListener(view -> {
            // The keyboard is hidden before validation, so it closes even when the empty-name
            // toast is shown.
            hideSoftInput(edt_name);
            saveCustomerLabel();
        });
    }

    private void getCustomerDetail(Long customerLabelId) {
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = customerLabelId;

        // Sends only the id; the name is filled in later, when onSuccess runs on the reply.
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_LABEL_GET_CUSTOMER_LABEL_DETAIL,
                gson.toJson(baseIdDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String json = responseObj.toString();
                            Gson gson = new Gson();
                            JsonResponseVO<CustomerLabelVO> result = gson.fromJson(json, new TypeToken<JsonResponseVO<CustomerLabelVO>>() {
                            }.getType());
                            if (result == null) {
                                return;
                            }
                            // On success only labelName is copied into the field; any exception
                            // while reading the data is caught below and printed.
                            if (result.status == NumberConstant.SUCCESS_CODE) {
                                edt_name.setText(result.data.labelName);
                            } else {
                                UIHelper.makeText(getBaseContext(), result.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        Context context = getBaseContext();
                        // The network-error toast appears only when no network is available; other
                        // failures just dismiss the dialog.
                        if (!NetWorkHelper.isNetworkAvailable(context)) {
                            UIHelper.makeText(context, getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object o) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // Only an Integer 401 status opens the login screen; other login-failure
                        // replies are ignored.
                        if (Objects.equals(jsonObject.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    /**
     * 保存客户标签信息
     */
    private void saveCustomerLabel() {
        String customerLabelName = edt_name.getText().toString().trim();
        // The trimmed name is checked before the loading dialog exists, so an empty name returns
        // with nothing to dismiss.
        if (StrUtils.isEmpty(customerLabelName)) {
            UIHelper.makeText(this, "客户标签名称不能为空");
            return;
        }
        createLoadingDialog(this, "保存中");
        Gson gson = new Gson();

        CustomerLabelVO customerLabelVO = new CustomerLabelVO();
        // Only edit mode sets the id, so a new label is posted with the VO's default id.
        if (customerLabelId > 0) {
            customerLabelVO.id = customerLabelId;
        }
        customerLabelVO.labelName = customerLabelName;

        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_LABEL_SAVE_CUSTOMER_LABEL,
                gson.toJson(customerLabelVO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String json = responseObj.toString();
                            Gson gson = new Gson();
                            JsonResponseVO<String> result = gson.fromJson(json, new TypeToken<JsonResponseVO<String>>() {
                            }.getType());
                            if (result == null) {
                                return;
                            }
                            if (result.status == NumberConstant.SUCCESS_CODE) {
                                UIHelper.makeText(CustomerLabelEditActivity.this, "保存成功");
                                // Finishing returns to the previous screen; onDestroy then hides
                                // the keyboard again using edt_name.
                                finish();
                            } else {
                                // A non-success status keeps the screen open and shows the
                                // server's msg, so the user can change the name and save again.
                                UIHelper.makeText(getBaseContext(), result.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        cancleLoadingDialog();
                        Context context = getBaseContext();
                        if (!NetWorkHelper.isNetworkAvailable(context)) {
                            UIHelper.makeText(context, getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object o) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (Objects.equals(jsonObject.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }
}
