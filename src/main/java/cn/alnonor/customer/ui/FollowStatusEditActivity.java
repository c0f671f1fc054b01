/*
 * Creates or renames one follow-up status through a single name field. initView reads the
 * followStatusId extra: a positive id switches the title to edit mode and fetches the status to
 * prefill the name, while zero leaves an empty form. The save button hides the keyboard and calls
 * saveFollowStatus. That method rejects a blank name, shows a loading dialog and posts the name,
 * adding the id only when editing; success shows a message and closes the screen. Every request
 * callback closes the loading dialog, sends the user to login on a 401 status, and reports
 * failures while offline.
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
import cn.alnonor.customer.vo.FollowStatusVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowStatusEditActivity extends TitleForActivity {
    //编辑名称视图
    private EditText edt_name;
    //跟进状态id值
    private long followStatusId;
    /**
     * Looked up again on each hideSoftInput call.
     */
    protected InputMethodManager imm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_status_edit);
        super.initView();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard attached to the name field's window as the screen is torn down.
        hideSoftInput(edt_name);
    }

    protected void hideSoftInput(View view) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests hiding with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initView(){
        tv_title.setText("新增跟进状态");
        btn_new.setText("保 存");
        edt_name = (EditText) findViewById(R.id.customer_class_edt_name);
        //获取跟进状态id值
        followStatusId = getIntent().getLongExtra("followStatusId",0);
        if (followStatusId>0){
            tv_title.setText("修改跟进状态");
            // The name box is filled asynchronously, so it stays empty until the detail response
            // arrives.
            getFollowStatusDetail(followStatusId);
        }else {
            tv_title.setText("新增跟进状态");
        }
        btn_new.setOnClickListener(v -> {
            hideSoftInput(edt_name);
            // The keyboard is hidden before validation, so it closes even when the name is
            // rejected.
            saveFollowStatus();
        });
    }

    /*
    * 根据id获取跟进状态信息
    * */
    private void getFollowStatusDetail(Long followStatusId){
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO = new BaseIdDTO();
        baseIdDTO.id = followStatusId;
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_STATUS_GET_FOLLOW_STATUS_DETAIL, gson.toJson(baseIdDTO),new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String followStatusDetailResponse = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<FollowStatusVO>>() {
                    }.getType();
                    JsonResponseVO<FollowStatusVO> response = gson.fromJson(followStatusDetailResponse, type);
                    if (response==null){
                        return;
                    }
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        // Only the name is copied from the detail; no other field of the status is
                        // kept.
                        edt_name.setText(response.data.statusName);
                    } else {
                        UIHelper.makeText(getBaseContext(), response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object networkError) throws JSONException {
                cancleLoadingDialog();
                // A 401 status opens the login screen; any other status is ignored, and a body
                // without a status throws the declared JSONException.
                JSONObject object = new JSONObject(networkError.toString());
                if (Objects.equals(object.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /*
     * 保存跟进状态
     * */
    private void saveFollowStatus(){
        String name = edt_name.getText().toString().trim();
        // The name is trimmed first, so one made only of spaces counts as empty and no request is
        // sent.
        if (StrUtils.isEmpty(name)){
            UIHelper.makeText(this,"跟进状态名称不能为空");
            return;
        }
        // onSuccess, onFailure and onLoginFailure all close this dialog.
        createLoadingDialog(this,"保存中");
        Gson gson = new Gson();
        FollowStatusVO followStatusVO = new FollowStatusVO();
        // The id is set only in edit mode; in create mode the posted object carries none.
        if (followStatusId>0){
            followStatusVO.id = followStatusId;
        }
        followStatusVO.statusName = name;
        OkHttpClient.sendPostJson(UrlConstant.FOLLOW_STATUS_SAVE_FOLLOW_STATUS, gson.toJson(followStatusVO),new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String saveFollowStatusResponse = responseObj.toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = gson.fromJson(saveFollowStatusResponse, type);
                    if (response==null){
                        return;
                    }
                    // On success the screen closes and returns to whatever opened it; a
                    // non-success status keeps the form so the name can be changed and saved
                    // again.
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(FollowStatusEditActivity.this,"保存成功");
                        FollowStatusEditActivity.this.finish();
                    } else {
                        UIHelper.makeText(getBaseContext(), response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                cancleLoadingDialog();
                // Only offline failures are reported to the user; the form stays as it was.
                if (!NetWorkHelper.isNetworkAvailable(getBaseContext())) {
                    UIHelper.makeText(getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object networkError) throws JSONException {
                cancleLoadingDialog();
                JSONObject object = new JSONObject(networkError.toString());
                if (Objects.equals(object.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }
}
