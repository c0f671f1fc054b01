/*
 * Collects a feedback text, a chosen contact method and a contact value, then posts them as JSON
 * to the feedback endpoint. onCreate inflates the layout, runs the parent's view setup, then wires
 * the submit button and the contact-method picker. Choosing an entry in the list dialog stores its
 * numeric type in contactWay and relabels the prompt, and feedback() refuses to send while
 * contactWay is still 0. The reply is parsed into JsonResponseVO: a success status closes the
 * screen, otherwise the server's message is shown.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.FeedbackDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.StrUtils;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.SelectListDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送反馈
 */

public class FeedbackActivity extends TitleForActivity {
    private EditText edt_content;
    private Context mContext = this;
    private TextView tv_lineMe;
    private TextView tv_contactWay;
    private EditText edt_lineMe;
    /**
     * 0 means nothing chosen yet; the values 1 to 3 come from the operateType given to each entry
     * in getContactWay.
     */
    private int contactWay = 0;//1：微信 2:qq 3:邮箱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // The parent's initView runs before this class's override, which uses the inherited
        // tv_title and btn_new.
        super.initView();
        this.initView();
    }

    @Override
    public void initView() {
        tv_title.setText("意见反馈");
        btn_new.setText("提交");
        edt_content = (EditText) this.findViewById(R.id.edt_content);
        tv_lineMe = (TextView) this.findViewById(R.id.tv_lineMe);
        tv_contactWay =  (TextView) this.findViewById(R.id.tv_contactWay);
        edt_lineMe =  (EditText) this.findViewById(R.id.edt_lineMe);
        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks only empty or whitespace-only content here; feedback() repeats this check
                // and adds the contact checks.
                if(edt_content.getText().toString().trim().equals("")){
                    UIHelper.makeText(mContext,"请输入内容");
                    return;
                }
                feedback();
            }
        });



        tv_contactWay.setOnClickListener(view -> {
            showSelContactWay();
        });
    }

    /**
     * 获取联系方式
     */
    private List<SelectDialogEntity> getContactWay(){
        // Every entry starts unselected, and the third argument becomes operateType, which
        // showSelContactWay copies into contactWay.
        List<SelectDialogEntity> data = new ArrayList<>();
        data.add(new SelectDialogEntity("微信号码",false,1));
        data.add(new SelectDialogEntity("QQ号码",false,2));
        data.add(new SelectDialogEntity("邮箱地址",false,3));
        return data;
    }
    /**
     * 显示选择方式框
     */
    private void showSelContactWay() {
        SelectListDialog listDialog = new SelectListDialog(this,getContactWay());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity item) {
                //关闭对话框
                listDialog.dismiss();
                // For example, choosing "QQ号码" sets contactWay to 2 and the prompt to "请输入QQ号码:".
                contactWay = item.operateType;
                tv_contactWay.setText(item.txtName);
                tv_lineMe.setText("请输入"+item.txtName+":");
            }
        });
        listDialog.show();
    }

    /**
     * Checks content, then the chosen method, then the contact value, and stops at the first one
     * that fails with a toast; a FeedbackDTO is built and posted only when all three pass.
     */
    private void feedback(){
        String content = edt_content.getText().toString().trim();
        String contactContent = edt_lineMe.getText().toString().trim();
        if(StrUtils.isEmpty(content)){
            UIHelper.makeText(this,"反馈内容不能为空");
            return;
        }
        if(contactWay == 0){
            UIHelper.makeText(this,"联系方式不能为空");
            return;
        }
        if(StrUtils.isEmpty(contactContent)){
            UIHelper.makeText(this,"联系方式内容不能为空");
            return;
        }
        Gson gson = new Gson();
        FeedbackDTO dto = new FeedbackDTO();
        dto.content = content;
        dto.contactWay = contactWay;
        dto.contactContent = contactContent;
        // The listener is wrapped in DisposeDataHandle and then JsonCallback, and its three
        // methods handle success, failure and login-failure replies.
        OkHttpClient.sendPostJson(UrlConstant.FEEDBACK_SAVEBACK, gson.toJson(dto), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    // The TypeToken keeps the generic type so Gson builds a
                    // JsonResponseVO<String>; a null result, as Gson gives for an empty body, ends
                    // the handler without any message.
                    JsonResponseVO<String> vo = new Gson().fromJson(json,new TypeToken<JsonResponseVO<String>>() {}.getType());
                    if (vo == null) {
                        return;
                    }
                    if (vo.status == NumberConstant.SUCCESS_CODE) {//成功
                        UIHelper.makeText(mContext,"成功");
                        finish();
                    } else {
                        UIHelper.makeText(FeedbackActivity.this.getBaseContext(),vo.msg);
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();
                // A toast appears only when the device reports no network; other failures stay
                // silent.
                if (!NetWorkHelper.isNetworkAvailable(FeedbackActivity.this.getBaseContext())) {
                    UIHelper.makeText(FeedbackActivity.this.getBaseContext(), getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();

                JSONObject json = new JSONObject(reasonObj.toString());
                // The parsed value must be an Integer 401 for Objects.equals to match, so a string
                // "401" would not open the login screen.
                if(Objects.equals(json.get("status"), 401)){
                    UIHelper.showLoginActivity(FeedbackActivity.this.getBaseContext());
                }
            }

        })));
    }
}
