/*
 * Form that creates a company record or edits an existing one. initView binds the fields and reads
 * the customerCompanyId extra; a positive id switches to edit mode and fetches the record to fill
 * the fields. saveCustomerCompany checks the name, posts every trimmed field (with the id only in
 * edit mode) and closes the screen on success. The soft keyboard is hidden before saving and when
 * the activity is destroyed.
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
import cn.alnonor.customer.vo.CustomerCompanyVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCompanyEditActivity extends TitleForActivity {

    /**
     * Looked up again on every hideSoftInput call.
     */
    protected InputMethodManager imm;

    private EditText edt_companyName;
    private EditText edt_phone1;
    private EditText edt_phone2;
    private EditText edt_phone3;
    private EditText edt_address;
    private EditText edt_website;
    private EditText edt_email;
    private EditText edt_businessLicense;
    private EditText edt_bankName;
    private EditText edt_bankAccount;
    private EditText edt_remark;

    /**
     * 0 means a new company; a positive value is the record being edited.
     */
    private long customerCompanyId;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_customer_company_edit);
        super.initView();
        initView();
    }

    /**
     * Uses the company name field's window token to close the keyboard as the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftInput(edt_companyName);
    }

    protected void hideSoftInput(View view)
    {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initView(){
        tv_title.setText("新增公司信息");
        btn_new.setText("保 存");
        edt_companyName = (EditText)findViewById(R.id.edt_companyName) ;
        edt_phone1 = (EditText)findViewById(R.id.edt_phone1);
        edt_phone2 = (EditText)findViewById(R.id.edt_phone2);
        edt_phone3 = (EditText)findViewById(R.id.edt_phone3);
        edt_address = (EditText)findViewById(R.id.edt_address);
        edt_website = (EditText)findViewById(R.id.edt_website);
        edt_email = (EditText)findViewById(R.id.edt_email);
        edt_businessLicense = (EditText)findViewById(R.id.edt_businessLicense);
        edt_bankName = (EditText)findViewById(R.id.edt_bankName);
        edt_bankAccount = (EditText)findViewById(R.id.edt_bankAccount);
        edt_remark = (EditText)findViewById(R.id.edt_remark);

        // getLongExtra falls back to 0 when the extra is missing, so the form starts in create
        // mode.
        customerCompanyId = getIntent().getLongExtra("customerCompanyId", 0);
        if(customerCompanyId>0){
            tv_title.setText("修改公司信息");
            getCustomerCompanyDetail(customerCompanyId);
        }else {
            tv_title.setText("新增公司信息");
        }

        btn_new.setOnClickListener(v -> {
            hideSoftInput(edt_companyName);
            saveCustomerCompany();
        });
    }

    /**
     * Fetches one company by id and copies its fields into the form; a null data object leaves the
     * form empty.
     */
    private void getCustomerCompanyDetail(Long id){
        Gson gson = new Gson();
        String url = UrlConstant.CUSTOMER_COMPANY_GET_CUSTOMER_COMPANY_DETAIL;
        BaseIdDTO itemPo= new BaseIdDTO();
        itemPo.id = id;
        String body = gson.toJson(itemPo);
        OkHttpClient.sendPostJson(url, body, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try{
                    String result = responseObj.toString();
                    Gson gson=new Gson();
                    JsonResponseVO<CustomerCompanyVO> jsonResponse=gson.fromJson(result,new TypeToken<JsonResponseVO<CustomerCompanyVO>>(){}.getType());
                    if(jsonResponse==null)
                        return;
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE) {
                        CustomerCompanyVO entity = jsonResponse.data;
                        if(entity!=null){
                            edt_companyName.setText(entity.companyName);
                            edt_businessLicense.setText(entity.businessLicense);
                            edt_bankName.setText(entity.bankName);
                            // The server's bankNo field is shown in, and saved from, the bank
                            // account box.
                            edt_bankAccount.setText(entity.bankNo);
                            edt_address.setText(entity.address);
                            edt_email.setText(entity.email);
                            edt_phone1.setText(entity.mobilePhone1);
                            edt_phone2.setText(entity.mobilePhone2);
                            edt_phone3.setText(entity.mobilePhone3);
                            edt_remark.setText(entity.remark);
                            edt_website.setText(entity.website);
                        }
                    } else {
                        // A non-success status shows the server's message and leaves the fields as
                        // they are.
                        UIHelper.makeText(getBaseContext(), jsonResponse.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                    UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object o) throws JSONException {
                cancleLoadingDialog();
                JSONObject obj = new JSONObject(o.toString());
                Object status = obj.get("status");
                if(Objects.equals(status,401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * Reads the form, rejects an empty name, then posts the record; the screen stays open unless
     * the server reports success.
     */
    private void saveCustomerCompany() {
        String companyName =  edt_companyName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is checked as an empty string.
        if(StrUtils.isEmpty(companyName))
        {
            UIHelper.makeText(this,"公司名称不能为空");
            return;
        }

        // Shown only after the name has been checked; every callback below cancels it.
        createLoadingDialog(this,"保存中");

        Gson gson = new Gson();
        String url = UrlConstant.CUSTOMER_COMPANY_SAVE_CUSTOMER_COMPANY;
        CustomerCompanyVO itemPo= new CustomerCompanyVO();
        // The id is copied only in edit mode; for a new company it is left unset.
        if(customerCompanyId>0){
            itemPo.id = customerCompanyId;
        }
        itemPo.companyName = companyName;
        itemPo.businessLicense = edt_businessLicense.getText().toString().trim();
        itemPo.bankName = edt_bankName.getText().toString().trim();
        itemPo.bankNo = edt_bankAccount.getText().toString().trim();
        itemPo.address = edt_address.getText().toString().trim();
        itemPo.email = edt_email.getText().toString().trim();
        itemPo.mobilePhone1 = edt_phone1.getText().toString().trim();
        itemPo.mobilePhone2 = edt_phone2.getText().toString().trim();
        itemPo.mobilePhone3 = edt_phone3.getText().toString().trim();
        itemPo.remark = edt_remark.getText().toString().trim();
        itemPo.website = edt_website.getText().toString().trim();

        String body = gson.toJson(itemPo);
        OkHttpClient.sendPostJson(url, body, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try{
                    String result = responseObj.toString();
                    Gson gson=new Gson();
                    JsonResponseVO<String> jsonResponse=gson.fromJson(result,new TypeToken<JsonResponseVO<String>>(){}.getType());
                    if(jsonResponse==null)
                        return;
                    // On success the screen closes after the toast; any other status keeps the
                    // form so the user can correct it.
                    if (jsonResponse.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(CustomerCompanyEditActivity.this,"保存成功");
                        finish();
                    } else {
                        UIHelper.makeText(getBaseContext(), jsonResponse.msg);
                    }
                }catch (Exception e){
                    // A reply that cannot be parsed only logs the error; the dialog is already
                    // closed and the form stays open.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // A message appears only when there is no connection; other failures leave the
                // form open with no notice.
                if(!NetWorkHelper.isNetworkAvailable(getBaseContext())){
                    UIHelper.makeText(getBaseContext(),getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object o) throws JSONException {
                // Only a status equal to the number 401 opens the login screen; any other payload
                // is ignored.
                cancleLoadingDialog();
                JSONObject obj = new JSONObject(o.toString());
                Object status = obj.get("status");
                if(Objects.equals(status,401)){
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }



}
