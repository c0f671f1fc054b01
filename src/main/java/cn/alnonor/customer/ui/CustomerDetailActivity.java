/*
 * Shows one customer's stored details as read-only text and offers an edit button. The customer id
 * comes from the intent's "id" extra. Only a value above 0 starts getCustomerDetail, which fills
 * each text view from the server response. The keyboard is hidden when the screen is destroyed.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailActivity extends TitleForActivity {
    private TextView tv_name,tv_phone,
            tv_sex,tv_star,tv_email,tv_birthday,tv_product,
            tv_company,tv_label,tv_address,tv_remark,tv_category,tv_contactPerson;
    /**
     * Defaults to 0 when the intent has no "id" extra. The edit button still passes this value to
     * the edit screen.
     */
    private long customerId;
    protected InputMethodManager imm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        super.initView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //隐藏键盘
        hideSoftInput();
    }
    /**
     * Uses tv_remark's window token to hide the keyboard, so it relies on initView having already
     * found that view.
     */
    protected void hideSoftInput() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(tv_remark.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("客户详情");
        btn_new.setText("编辑");
        //找到各个字段显示控件
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_sex= findViewById(R.id.tv_sex);
        tv_star= findViewById(R.id.tv_star);
        tv_email= findViewById(R.id.tv_email);
        tv_birthday= findViewById(R.id.tv_birthday);
        tv_product= findViewById(R.id.tv_product);
        tv_company= findViewById(R.id.tv_company);
        tv_label= findViewById(R.id.tv_label);
        tv_address= findViewById(R.id.tv_address);
        tv_remark = findViewById(R.id.tv_remark);
        tv_category = findViewById(R.id.tv_category);
        tv_contactPerson = findViewById(R.id.tv_contactPerson);

        // A missing or non-positive id skips the request, so the fields keep their layout text.
        customerId = this.getIntent().getLongExtra("id",0);
        if(customerId >0){
            //填充数据
            getCustomerDetail(customerId);
        }
        // Opens the edit screen for the same id. Because the details are fetched only in initView,
        // which runs from onCreate, coming back from editing does not load them again.
        btn_new.setOnClickListener(view ->  {
            UIHelper.showCustomerEditActivity(this, customerId);
        });

    }

    private void getCustomerDetail(Long id) {
        // The loading dialog is closed in onSuccess, onFailure and onLoginFailure.
        createLoadingDialog(this, "加载中");
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = id;
        String string = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_GET_CUSTOMER_DETAIL, string, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String responseJson = responseObj.toString();
                    // Parses the body as a response wrapping one CustomerVO. An exception thrown
                    // while parsing or filling the views is caught below and only logged.
                    JsonResponseVO<CustomerVO> jsonResponseVO = new Gson().fromJson(responseJson, new TypeToken<JsonResponseVO<CustomerVO>>(){}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    // Each field is copied straight into its view. Star and sex are numeric codes
                    // and go through the helpers below to become text.
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        tv_name.setText(jsonResponseVO.data.customerName);
                        tv_category.setText(jsonResponseVO.data.customerCategoryName);
                        tv_label.setText(jsonResponseVO.data.customerLabelName);
                        tv_company.setText(jsonResponseVO.data.customerCompanyName);
                        tv_product.setText(jsonResponseVO.data.productName);
                        tv_contactPerson.setText(jsonResponseVO.data.contactPerson);
                        tv_phone.setText(jsonResponseVO.data.mobilePhone);
                        tv_email.setText(jsonResponseVO.data.email);
                        setStarText(jsonResponseVO.data.star);
                        setSexText(jsonResponseVO.data.sex);
                        tv_birthday.setText(jsonResponseVO.data.birthday);
                        tv_address.setText(jsonResponseVO.data.customerAddress);
                        tv_remark.setText(jsonResponseVO.data.remark);
                    }else {
                        UIHelper.makeText(getBaseContext(), jsonResponseVO.msg);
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
                String responseJson = reasonObj.toString();
                JSONObject jsonObject = new JSONObject(responseJson);
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        }
        )));
    }

    /**
     * A null value leaves the view unchanged. YesOrNoEnum.YES shows 是, and any other number shows
     * 否.
     */
    private void setStarText(Integer star){
       if(star == null){
           return;
       }
       if(Objects.equals(star, YesOrNoEnum.YES.getValue())){
           tv_star.setText("是");
       }else{
           tv_star.setText("否");
       }
    }

    private void setSexText(Integer sex){
        if(sex == null){
            return;
        }

        // 1 shows 男 and 0 shows 女. Null or any other number leaves the view unchanged.
        if(Objects.equals(sex, 1)){
            tv_sex.setText("男");
        }else if(Objects.equals(sex, 0)){
            tv_sex.setText("女");
        }
    }
}
