/*
 * Creates or edits a follow-up record for a customer. An "id" extra above 0 puts the screen in
 * edit mode: the record is fetched, and its customer, status, time and content fill the form and
 * the stored ids. Customer and status are chosen in separate activities whose results come back
 * through onActivityResult, where they set customerId and followStatusId. The time comes from a
 * wheel picker. Saving requires both ids to be positive, then posts a FollowDTO that carries the
 * id only in edit mode, and closes on a success status.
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
import cn.alnonor.customer.dto.FollowDTO;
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
import cn.alnonor.customer.vo.FollowVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进编辑界面
 */
public class FollowEditActivity extends TitleForActivity {
    private TextView tv_customerName;
    private TextView tv_followStatus;
    private TextView tv_followTime;
    private EditText edt_followContent;
    /**
     * Passed to the status picker launcher and compared against the result code that comes back in
     * onActivityResult.
     */
    public  static final  int GET_FOLLOW_STATUS_NAME = 2;
    /**
     * Passed to the customer picker launcher and matched against the returned result code the same
     * way.
     */
    public static  final  int GET_CUSTOMER_NAME = 1;
    private TimePickerView pvTime;
    /**
     * Above 0 only in edit mode; it stays 0 for a new record.
     */
    private long followId;//跟进id
    /**
     * Must be above 0 before saving; it is set either from the fetched detail or from the customer
     * picker result.
     */
    private long customerId;
    /**
     * Follows the same rule as customerId, but is filled from the status picker.
     */
    private long followStatusId;
    protected InputMethodManager imm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_edit);
        super.initView();
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the keyboard tied to edt_followContent's window when the screen is torn down.
        hideSoftInput();
    }

    /**
     * 收起键盘
     */
    protected void hideSoftInput(){
        // The service is looked up again on each call rather than cached in advance.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_followContent.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        tv_title.setText("新增跟进");
        btn_new.setText("保存");
        tv_customerName = (TextView) this.findViewById(R.id.tv_customerName);
        tv_followStatus = (TextView) this.findViewById(R.id.tv_followStatus);
        tv_followTime = (TextView) this.findViewById(R.id.tv_followTime);
        edt_followContent = (EditText) this.findViewById(R.id.edt_followContent);
        // A missing extra defaults to 0, which means a new record.
        followId = getIntent().getLongExtra("id",0);
        if(followId > 0) {
            // The request is asynchronous: the title changes at once, and the fields fill in when
            // the reply arrives.
            getFollowDetail(followId);
            tv_title.setText("编辑跟进");
        }else{
            tv_title.setText("新增跟进");
        }
        tv_customerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UIHelper.showCustomerSelListActivity(FollowEditActivity.this, YesOrNoEnum.YES.getValue(),GET_CUSTOMER_NAME);
            }
        });

        tv_followStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showFollowStatusListActivity(FollowEditActivity.this,YesOrNoEnum.YES.getValue(),GET_FOLLOW_STATUS_NAME);
            }
        });

        tv_followTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current text is passed in so the picker can open at the time already chosen.
                showSelDate(tv_followTime.getText().toString().trim());
            }
        });

        btn_new.setOnClickListener(view -> {
            FollowDTO dto = new FollowDTO();
            // The id goes into the DTO only in edit mode, so a new record is sent without one.
            if(followId > 0){
                dto.id = followId;
            }
            if(customerId <= 0){
                UIHelper.makeText(getBaseContext(),"客户不能为空");
                return;
            }
            if(followStatusId <= 0){
                UIHelper.makeText(getBaseContext(),"跟进状态不能为空");
                return;
            }
            dto.customerId = customerId;
            dto.followStatusId = followStatusId;
            // The displayed string is sent as is, and it is empty if no time was ever chosen.
            dto.followTime = tv_followTime.getText().toString().trim();
            dto.content = edt_followContent.getText().toString().trim();
            // The loading dialog opened here is closed in each of saveFollow's callbacks.
            createLoadingDialog(this,"保存中");
            saveFollow(dto);
        });
    }

    /**
     * 获取跟进详情
     */
    private void getFollowDetail(Long followId){
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = followId;
        // Wraps the id in a BaseIdDTO and posts it as JSON to the detail endpoint, parsing the
        // reply as JsonResponseVO<FollowVO>.
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_GET_FOLLOW_DETAIL, gson.toJson(baseIdDTO), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {

                    String json = responseObj.toString();
                    JsonResponseVO<FollowVO> vo = new Gson().fromJson(json,new TypeToken<JsonResponseVO<FollowVO>>() {}.getType());
                    if (vo == null) {
                        return;
                    }
                    if (vo.status == NumberConstant.SUCCESS_CODE) {//成功
                        // Storing both ids lets an edited record be saved without picking the
                        // customer and status again. A missing data object would throw inside the
                        // try, and the error would only be logged.
                        followStatusId =vo.data.followStatusId;
                        customerId = vo.data.customerId;
                        tv_customerName.setText(vo.data.customerName);
                        tv_followStatus.setText(vo.data.followStatusName);
                        tv_followTime.setText(vo.data.followTime);
                        edt_followContent.setText(vo.data.content);
                    }else {
                        // Non-success statuses show the server's message and leave the form empty.
                        UIHelper.makeText(FollowEditActivity.this.getBaseContext(), vo.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(FollowEditActivity.this.getBaseContext())) {
                    UIHelper.makeText(FollowEditActivity.this.getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject json = new JSONObject(reasonObj.toString());
                // Same 401 rule as in saveFollow: only an Integer status of 401 opens the login
                // screen.
                if(Objects.equals(json.get("status"),401)){
                    UIHelper.showLoginActivity(FollowEditActivity.this.getBaseContext());
                }
            }

        })));
    }

    /**
     * 保存跟进
     */
    private void saveFollow(FollowDTO dto){
        // Serializes the DTO with a fresh Gson and posts it to the save endpoint. A success status
        // shows "保存成功" and closes the screen.
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_SAVE_FOLLOW, new Gson().toJson(dto),  new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
          @Override
          public void onSuccess(Object responseObj) {
              cancleLoadingDialog();
              try {
                  String json = responseObj.toString();
                  JsonResponseVO<String> vo = new Gson().fromJson(json,new TypeToken<JsonResponseVO<String>>() {}.getType());
                  if (vo == null) {
                      return;
                  }
                  if (vo.status == NumberConstant.SUCCESS_CODE) {//成功
                      UIHelper.makeText(FollowEditActivity.this.getBaseContext(), "保存成功");
                      // Closing returns to the caller; this screen sets no result of its own.
                      FollowEditActivity.this.finish();
                  } else {
                      UIHelper.makeText(FollowEditActivity.this.getBaseContext(), vo.msg);
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }

          @Override
          public void onFailure(Object reasonObj) {
              cancleLoadingDialog();
              if (!NetWorkHelper.isNetworkAvailable(FollowEditActivity.this.getBaseContext())) {
                  UIHelper.makeText(FollowEditActivity.this.getBaseContext(), getString(R.string.network_error));
              }
          }

          @Override
          public void onLoginFailure(Object reasonObj) throws JSONException {
              cancleLoadingDialog();
              JSONObject json = new JSONObject(reasonObj.toString());
              if(Objects.equals(json.get("status"),401)){
                  UIHelper.showLoginActivity(FollowEditActivity.this.getBaseContext());
              }
          }

      })));
    }



    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        //					获取子活动回传的数据
        if(resultCode == GET_CUSTOMER_NAME) {
            Bundle bundle = data.getExtras();
            // The id is always overwritten, to 0 if the extra is absent, which then blocks saving.
            customerId  = bundle.getLong("customerId",0);
            String customerName = bundle.getString("customerName");
            // The label changes only when a name comes back, so the old text can remain beside a
            // new id.
            if(customerName != null){
                tv_customerName.setText(customerName);
            }
        } else if(resultCode == GET_FOLLOW_STATUS_NAME) {
            Bundle bundle = data.getExtras();
            followStatusId  = bundle.getLong("followStatusId",0);
            String followStatusName = bundle.getString("followStatusName");
            if(followStatusName != null){
                tv_followStatus.setText(followStatusName);
            }
        }
    }

    /**
     * 日期选择
     */
    private void showSelDate(String curTime) {

        // A new picker is built on every tap, and the chosen date is written back in the same
        // "yyyy-MM-dd HH:mm:ss" pattern that is parsed below, so reopening the picker shows the
        // saved value.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_followTime.setText(DateUtils.formatDateToString(date,"yyyy-MM-dd HH:mm:ss"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择跟进时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年","月","日","时","分","秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The picker is preset only when the field already has text; on a ParseException it keeps
        // its default date and the error is only logged.
        if(!StrUtils.isEmpty(curTime)){
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(DateUtils.formatStringToDate(curTime,"yyyy-MM-dd HH:mm:ss"));
                pvTime.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        pvTime.show();
    }

}
