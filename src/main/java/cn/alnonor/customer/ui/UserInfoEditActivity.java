/*
 * Edits one user field, either the nickname or the email address, chosen by the integer type extra
 * and prefilled from the content extra. initView sets the title, hint and input mode for that
 * type, or finishes at once for any other type. The save button trims and length-checks the text,
 * then calls the matching update method. That method posts a ChangeUserDTO to the shared
 * user-change endpoint and closes the screen on success.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.ChangeUserDTO;
import cn.alnonor.customer.enums.ChangeUserEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.vo.base.JsonResponseVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEditActivity extends TitleForActivity {

    /**
     * Holds the activity itself for the toasts and network checks inside the anonymous callbacks.
     */
    private Context mContext = this;
    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 编辑内容
     */
    private EditText edt_content;

    /**
     * 保存按钮
     */
    private Button btn_save;

    /**
     * 修改类型（2昵称，4邮箱地址）
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.initView so that the title bar views come from
        // activity_user_info_edit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        super.initView();
        initView();
    }

    @Override
    public void initView() {
        // Assigns the private tv_title declared here, which hides the inherited field of the same
        // name; both are looked up by the same id in the same layout.
        tv_title = findViewById(R.id.tv_title);
        edt_content = findViewById(R.id.edt_content);
        btn_save = findViewById(R.id.btn_save);

        tv_title.setText("修改昵称");

        // The listener reads type when it is clicked, so type may be assigned from the intent
        // further below. Lengths are counted in Java chars after trimming; for example, "  Tom  "
        // becomes "Tom" with length 3. A type other than 2 or 4 does nothing.
        btn_save.setOnClickListener(v -> {
            //修改昵称
            if (type == ChangeUserEnum.CHANGE_TYPE_2.getValue()) {
                String content = edt_content.getText().toString().trim();
                if (content.length()==0) {
                    UIHelper.makeText(mContext, "昵称不能为空");
                    return;
                }
                // Nicknames of 1 to 30 chars pass; a 31-char nickname is rejected here without any
                // request.
                if (content.length()>30) {
                    UIHelper.makeText(mContext, "昵称长度不能超过30");
                    return;
                }
                //保存昵称到服务器
                updateUserNickName(content);

            } else if (type == ChangeUserEnum.CHANGE_TYPE_4.getValue()) {
                String content = edt_content.getText().toString().trim();
                if (content.length()==0) {
                    UIHelper.makeText(mContext, "邮箱地址不能为空");
                    return;
                }
                // Email addresses must be 1 to 100 chars after trimming.
                if (content.length()>100) {
                    UIHelper.makeText(mContext, "邮箱地址长度不能超过100");
                    return;
                }
                //保存邮箱
                updateUseEmail(content);
            }
        });

        // Missing extras give type 0 and null content; type 0 falls into the final else and closes
        // the screen.
        type = getIntent().getIntExtra("type", 0);
        String content = getIntent().getStringExtra("content");

        if (type == ChangeUserEnum.CHANGE_TYPE_2.getValue()) {
            tv_title.setText("修改昵称");
            edt_content.setText(content);
            edt_content.setMaxLines(1);
            edt_content.setSingleLine(true);
            edt_content.setHint("昵称(30字以内)");
        }
        else if (type== ChangeUserEnum.CHANGE_TYPE_4.getValue()) {
            tv_title.setText("修改邮箱地址");
            edt_content.setText(content);
            edt_content.setMaxLines(1);
            edt_content.setMinLines(1);
            edt_content.setHint("邮箱地址(100字以内)");
            // Switches the keyboard to email-address input; this branch limits the height with
            // setMaxLines and setMinLines rather than setSingleLine.
            edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        else {
            // Any type other than 2 or 4 ends the activity, so no edit is offered for it.
            finish();
        }

    }


    /**
     * 保存昵称到服务器
     *
     * @param nickName
     */
    public void updateUserNickName(String nickName) {

        // The loading dialog is closed again in onSuccess, onFailure and onLoginFailure.
        createLoadingDialog(this, "保存中");

        // Serialises the new nickname with changeType 2 into one JSON body for the shared
        // user-change endpoint.
        Gson gson = new Gson();
        ChangeUserDTO changeUserDTO = new ChangeUserDTO();
        changeUserDTO.changeContent = nickName;
        changeUserDTO.changeType = ChangeUserEnum.CHANGE_TYPE_2.getValue();
        String json = gson.toJson(changeUserDTO);

        OkHttpClient.sendPostJson(UrlConstant.USER_CHANGE_USER_INFO, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {
                cancleLoadingDialog();

                try {
                    String responseString = obj.toString();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = new Gson().fromJson(responseString, type);
                    // A null parse result returns silently; the loading dialog is already closed
                    // at this point.
                    if (response == null) {
                        return;
                    }
                    // Success closes the editor after a toast; a non-success status keeps it open
                    // with the server message so the text can be corrected.
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, "修改成功");
                        finish();
                    } else {
                        UIHelper.makeText(mContext, response.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                cancleLoadingDialog();

                // Only a missing connection is reported; on other failures the screen stays open
                // with the text kept for another try.
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object reasonObj) throws JSONException {
                cancleLoadingDialog();
                // Only a status equal to the integer 401 opens the login screen, and a body
                // without status throws JSONException.
                JSONObject object = new JSONObject(reasonObj.toString());
                Object status_code = object.get("status");
                if (Objects.equals(status_code, 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));

    }

    /**
     * 保存邮箱到服务器
     *
     * @param userEmail
     */
    public void updateUseEmail(String userEmail) {

        // Follows the same flow as updateUserNickName and differs only in sending changeType 4
        // with the email address.
        createLoadingDialog(this, "保存中");

        Gson gson = new Gson();
        ChangeUserDTO changeUserDTO = new ChangeUserDTO();
        changeUserDTO.changeContent = userEmail;
        changeUserDTO.changeType = ChangeUserEnum.CHANGE_TYPE_4.getValue();
        String json = gson.toJson(changeUserDTO);

        OkHttpClient.sendPostJson(UrlConstant.USER_CHANGE_USER_INFO, json, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object obj) {
                cancleLoadingDialog();

                try {
                    String responseString = obj.toString();
                    Type type = new TypeToken<JsonResponseVO<String>>() {
                    }.getType();
                    JsonResponseVO<String> response = new Gson().fromJson(responseString, type);
                    if (response == null) {
                        return;
                    }
                    // On success the screen closes; on a server error it stays open showing the
                    // returned message.
                    if (response.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, "修改成功");
                        finish();
                    } else {
                        UIHelper.makeText(mContext, response.msg);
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
                JSONObject object = new JSONObject(reasonObj.toString());
                Object status_code = object.get("status");
                if (Objects.equals(status_code, 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));

    }

}
