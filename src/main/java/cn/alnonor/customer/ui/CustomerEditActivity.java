/*
 * Lets the user create a customer record or edit an existing one, then post it to the server.
 * initView binds the form and reads the "id" extra. A positive id makes getCustomerDetail fill
 * every field and the hidden ids from the server. Category, label, company and product are chosen
 * on separate list screens whose picks come back through onActivityResult. Sex and star come from
 * SelectListDialog choices, and birthday comes from a date picker. The submit button checks the
 * name and category, builds a CustomerDTO from the fields, shows a loading dialog and calls
 * saveCustomer, which closes the screen when the save succeeds.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.dto.CustomerDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.DateUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.CustomerVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.SelectListDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEditActivity extends TitleForActivity {

    private  TextView tv_sex;//性别
    /**
     * Holds 1 for 男 or 0 for 女, or null until a choice is made or loaded; it is copied into the
     * DTO as is, so an unset sex is sent as null.
     */
    private  Integer sex;//性别

    private EditText edt_name;//客户名称
    private EditText edt_phone;//手机号
    private EditText edt_email;//联系邮箱

    private TextView tv_category;//客户分组
    private TextView tv_label;//客户标签
    private TextView tv_company;//客户公司
    private TextView tv_product;//客户产品

    private EditText edt_contactPerson;//联系人
    private EditText edt_address;//通讯地址
    private EditText edt_remark;//备注信息

    private TextView tv_birthday;//生日
    private TextView tv_star;//是否星标客户
    /**
     * Holds a YesOrNoEnum value, or null; setStarText is the only writer, and it also updates
     * tv_star.
     */
    private  Integer star;//是否星标客户
    /**
     * These four ids are filled either from the loaded detail or from onActivityResult; 0 means
     * nothing chosen, and only the category id is required (> 0) at submit.
     */
    private long customerCategoryId;
    private long customerCompanyId;
    private long customerLabelId;
    private long productId;
    /**
     * Copied from the "id" extra; a value above 0 marks edit mode and is the only case where an id
     * is put in the saved DTO.
     */
    private long customerId;


    /**
     * Rebuilt on every birthday tap by showSelDate, so no picker state carries over between taps.
     */
    private TimePickerView pvTime;

    /**
     * 获取客户分组完成返回
     */
    public static final int GET_CATEGORY_NAME = 1;
    /**
     * 获取标签完成返回
     */
    public static final int GET_LABEL_NAME = 2;
    /**
     * 获取公司完成返回
     */
    public static final int GET_COMPANY_NAME = 3;
    /**
     * 获取产品完成返回
     */
    public static final int GET_PRODUCT_NAME = 4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById, and the local initView runs after the
        // inherited one because it writes to the inherited tv_title and btn_new.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_edit);
        super.initView();
        initView();
    }

    /**
     * 销毁时隐藏键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses edt_remark's window token, so it depends on initView having bound edt_remark.
        hideSoftInput();

    }

    protected InputMethodManager imm;

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput() {
        // The InputMethodManager is fetched again on each call and kept in the field only as the
        // last result.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_remark.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增客户");
        btn_new.setText("提交");
        edt_name = findViewById(R.id.edt_name);
        edt_phone = findViewById(R.id.edt_phone);
        edt_email = findViewById(R.id.edt_email);
        tv_sex = findViewById(R.id.tv_sex);
        tv_star = findViewById(R.id.tv_star);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_product = findViewById(R.id.tv_product);
        tv_company = findViewById(R.id.tv_company);
        tv_label = findViewById(R.id.tv_label);
        edt_address = findViewById(R.id.edt_address);
        edt_remark = findViewById(R.id.edt_remark);
        tv_category = findViewById(R.id.tv_category);
        edt_contactPerson = findViewById(R.id.edt_contactPerson);
        // A missing extra gives 0, which means a new customer; for example id 42 triggers a detail
        // load and the title 编辑客户.
        long id = getIntent().getLongExtra("id", 0L);
        customerId = id;
        if (id > 0L) {
            // 获取详情
            getCustomerDetail(id);
            tv_title.setText("编辑客户");
        } else {
            tv_title.setText("新增客户");
        }

        // Each list screen gets YES as its mode flag plus its own GET_* constant; the chosen id
        // and name come back through onActivityResult.
        tv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerClassListActivity(CustomerEditActivity.this, YesOrNoEnum.YES.getValue(), GET_CATEGORY_NAME);
            }
        });
        tv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerLabelListActivity(CustomerEditActivity.this, YesOrNoEnum.YES.getValue(), GET_LABEL_NAME);
            }
        });
        tv_company.setOnClickListener(view -> {
            UIHelper.showCustomerCompanyListActivity(this, YesOrNoEnum.YES.getValue(), GET_COMPANY_NAME);
        });
        tv_product.setOnClickListener(view -> {
            UIHelper.showProductListActivity(this, YesOrNoEnum.YES.getValue(), GET_PRODUCT_NAME);
        });

        tv_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is passed so the picker can open on the date already shown.
                showSelDate(tv_birthday.getText().toString().trim());
            }
        });
        btn_new.setOnClickListener(view -> {
            CustomerDTO customerDTO = new CustomerDTO();
            // Only a positive id is copied, so a new customer is posted with the DTO's default id.
            if (customerId > 0) {
                customerDTO.id = customerId;
            }
            String customerName = edt_name.getText().toString().trim();
            // Both checks return before the loading dialog is created, so a failed check leaves no
            // dialog to dismiss.
            if (StrUtils.isEmpty(customerName)) {
                UIHelper.makeText(getBaseContext(), "客户名称不能为空");
                return;
            }
            // A category id of 0 means none was picked or loaded, because getCustomerDetail turns
            // a null category into 0.
            if (customerCategoryId <= 0) {
                UIHelper.makeText(getBaseContext(), "客户分组不能为空");
                return;
            }
            customerDTO.customerName = customerName;
            customerDTO.customerCategoryId = customerCategoryId;
            customerDTO.customerLabelId = customerLabelId;
            customerDTO.customerCompanyId = customerCompanyId;
            customerDTO.productId = productId;
            // The text is empty when no birthday was picked or loaded; a picked date is in
            // yyyy-MM-dd form.
            customerDTO.birthday = tv_birthday.getText().toString().trim();
            customerDTO.contactPerson = edt_contactPerson.getText().toString().trim();
            customerDTO.customerAddress = edt_address.getText().toString().trim();
            customerDTO.star = star;
            customerDTO.sex = sex;
            customerDTO.mobilePhone = edt_phone.getText().toString().trim();
            customerDTO.email = edt_email.getText().toString().trim();
            customerDTO.remark = edt_remark.getText().toString().trim();
            // Every saveCustomer callback dismisses this dialog, whether the save succeeds or
            // fails.
            createLoadingDialog(this, "保存中");
            saveCustomer(customerDTO);
        });
        tv_sex.setOnClickListener(view -> editSex());
        tv_star.setOnClickListener(view -> editStar());
    }

    private void editStar() {
        // Options are 1 是, 2 否 and 3 取消; option 3 matches no case, so it only closes the dialog
        // and leaves star unchanged.
        SelectListDialog selectListDialog = new SelectListDialog(CustomerEditActivity.this, getSelStarDialogData());
        selectListDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectDialogEntity) {
                selectListDialog.dismiss();
                int operateType = selectDialogEntity.operateType;
                switch (operateType) {
                    case 1:
                        setStarText(YesOrNoEnum.YES.getValue());
                        break;
                    case 2:
                        setStarText(YesOrNoEnum.NO.getValue());
                        break;
                }
            }
        });
        selectListDialog.show();
    }

    private void editSex() {
        // Option 1 (男) stores sex 1 and option 2 (女) stores 0; 取消 (3) only dismisses.
        SelectListDialog selectListDialog = new SelectListDialog(CustomerEditActivity.this, getSelSexDialogData());
        selectListDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectDialogEntity) {
                selectListDialog.dismiss();
                int operateType = selectDialogEntity.operateType;
                switch (operateType) {
                    case 1:
                        setSexText(1);
                        break;
                    case 2:
                        setSexText(0);
                        break;
                }
            }
        });
        selectListDialog.show();
    }

    private List<SelectDialogEntity> getSelStarDialogData() {
        List<SelectDialogEntity> dialogEntity = new ArrayList<>();
        // The third argument is the operateType that editStar switches on, and the list order is
        // the order shown in the dialog.
        SelectDialogEntity selectDialogEntity = new SelectDialogEntity("是", false, 1);
        dialogEntity.add(selectDialogEntity);
        SelectDialogEntity selectDialogEntity1 = new SelectDialogEntity("否", false, 2);
        dialogEntity.add(selectDialogEntity1);
        SelectDialogEntity selectDialogEntity3 = new SelectDialogEntity("取消", false, 3);
        dialogEntity.add(selectDialogEntity3);
        return dialogEntity;
    }

    private List<SelectDialogEntity> getSelSexDialogData() {
        List<SelectDialogEntity> dialogEntity = new ArrayList<>();
        // The operateType values 1, 2 and 3 must stay in step with the switch in editSex.
        SelectDialogEntity selectDialogEntity = new SelectDialogEntity("男", false, 1);
        dialogEntity.add(selectDialogEntity);
        SelectDialogEntity selectDialogEntity1 = new SelectDialogEntity("女", false, 2);
        dialogEntity.add(selectDialogEntity1);
        SelectDialogEntity selectDialogEntity3 = new SelectDialogEntity("取消", false, 3);
        dialogEntity.add(selectDialogEntity3);
        return dialogEntity;
    }

    private void getCustomerDetail(Long id) {
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = id;

        // Posts only the id as JSON; the reply arrives later through the listener, so the form
        // stays empty until onSuccess runs.
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_GET_CUSTOMER_DETAIL,
                gson.toJson(baseIdDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        cancleLoadingDialog();
                        try {
                            String json = responseObj.toString();
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic CustomerVO type, so
                            // result.data is parsed as a CustomerVO and not a raw map.
                            JsonResponseVO<CustomerVO> result = gson.fromJson(json, new TypeToken<JsonResponseVO<CustomerVO>>() {
                            }.getType());
                            // An unparsable-to-null reply, such as an empty body, is dropped with
                            // no message.
                            if (result == null) {
                                return;
                            }
                            if (result.status == NumberConstant.SUCCESS_CODE) {
                                CustomerVO data = result.data;
                                if (data == null) {
                                    UIHelper.makeText(getBaseContext(), "用户信息错误");
                                    return;
                                }
                                // Null ids from the server become 0; a customer with no category
                                // therefore blocks submit until one is picked.
                                customerCategoryId = data.customerCategoryId == null ? 0L : data.customerCategoryId;
                                customerLabelId = data.customerLabelId == null ? 0L : data.customerLabelId;
                                customerCompanyId = data.customerCompanyId == null ? 0L : data.customerCompanyId;
                                productId = data.productId == null ? 0L : data.productId;

                                edt_name.setText(data.customerName);
                                tv_category.setText(data.customerCategoryName);
                                tv_label.setText(data.customerLabelName);
                                tv_company.setText(data.customerCompanyName);
                                tv_product.setText(data.productName);
                                edt_contactPerson.setText(data.contactPerson);
                                edt_phone.setText(data.mobilePhone);
                                edt_email.setText(data.email);
                                // These setters store the value as well as the label, so a later
                                // submit sends the loaded star and sex.
                                setStarText(data.star);
                                setSexText(data.sex);
                                tv_birthday.setText(data.birthday);
                                edt_address.setText(data.customerAddress);
                                edt_remark.setText(data.remark);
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
                        // A message appears only when the device has no network; any other failure
                        // ends silently with just the dialog dismissed.
                        if (!NetWorkHelper.isNetworkAvailable(context)) {
                            UIHelper.makeText(context, getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onLoginFailure(Object o) throws JSONException {
                        cancleLoadingDialog();
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // Objects.equals needs an Integer 401 from JSONObject.get; a status sent
                        // as the string "401" would not open the login screen.
                        if (Objects.equals(jsonObject.get("status"), 401)) {
                            UIHelper.showLoginActivity(getBaseContext());
                        }
                    }
                })));
    }

    private void setStarText(Integer star) {
        // The field is set before the null check, so null clears the stored value but leaves the
        // old text on screen.
        this.star = star;
        if (star == null) {
            return;
        }
        if (Objects.equals(star, YesOrNoEnum.YES.getValue())) {
            tv_star.setText("是");
        } else {
            tv_star.setText("否");
        }
    }

    private void setSexText(Integer sex) {
        this.sex = sex;
        if (sex == null) {
            return;
        }
        // Any value other than 1 or 0, for example 2, is stored in the field but leaves tv_sex
        // unchanged.
        if (Objects.equals(sex, 1)) {
            tv_sex.setText("男");
        } else if (Objects.equals(sex, 0)) {
            tv_sex.setText("女");
        }
    }

    private void saveCustomer(CustomerDTO customerDTO) {
        Gson gson = new Gson();
        // Serializes the whole DTO; a success status closes the screen, and any other status shows
        // the server's msg.
        OkHttpClient.sendPostJson(UrlConstant.CUSTOMER_SAVE_CUSTOMER,
                gson.toJson(customerDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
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
                                UIHelper.makeText(getBaseContext(), "保存成功");
                                // Closing the activity returns to the previous screen, which
                                // triggers onDestroy and hides the keyboard.
                                finish();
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

    /**
     * 选择客户分组、标签、公司或产品后,返回编号和名称
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick screen that returns no intent, for example after a back press, leaves every field
        // unchanged.
        if (null == data) {
            return;
        }
        Bundle extras = data.getExtras();
        if (null == extras) {
            return;
        }
        // The branch is chosen by resultCode, not requestCode, so each list screen must return its
        // GET_* constant as the result code; for example, a category pick returns 1 with
        // customerCategoryId and customerCategoryName extras.
        if (resultCode == GET_CATEGORY_NAME) {
            // A missing id extra resets the id to 0, which then fails the category check at
            // submit.
            customerCategoryId = extras.getLong("customerCategoryId", 0L);
            String customerCategoryName = extras.getString("customerCategoryName");
            // A missing name keeps the old text even though the id above has already been
            // replaced.
            if (customerCategoryName != null) {
                tv_category.setText(customerCategoryName);
            }
        } else if (resultCode == GET_LABEL_NAME) {
            customerLabelId = extras.getLong("customerLabelId", 0L);
            String customerLabelName = extras.getString("customerLabelName");
            if (customerLabelName != null) {
                tv_label.setText(customerLabelName);
            }
        } else if (resultCode == GET_COMPANY_NAME) {
            customerCompanyId = extras.getLong("customerCompanyId", 0L);
            String customerCompanyName = extras.getString("customerCompanyName");
            if (customerCompanyName != null) {
                tv_company.setText(customerCompanyName);
            }
        } else if (resultCode == GET_PRODUCT_NAME) {
            productId = extras.getLong("productId", 0L);
            String productName = extras.getString("productName");
            if (productName != null) {
                tv_product.setText(productName);
            }
        }
    }

    /**
     * 选择生日界面
     */
    private void showSelDate(String dateStr) {

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                tv_birthday.setText(DateUtils.formatDateToString(date,"yyyy-MM-dd"));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择生日")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Text such as "1990-05-12" opens the picker on that date; empty text, or text that fails
        // to parse, leaves the picker at its default date, and a parse error is only printed.
        if (!StrUtils.isEmpty(dateStr)) {
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = DateUtils.formatStringToDate(dateStr, "yyyy-MM-dd");
                calendar.setTime(date);
                pvTime.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        pvTime.show();
    }

}
