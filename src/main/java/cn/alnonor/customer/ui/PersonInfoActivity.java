/*
 * Shows and edits the logged-in user's profile: mobile number, nickname, sex, email and avatar.
 * Each resume rebinds the views and listeners, then posts the stored user's id to fetch details
 * from the server, filling the screen and caching the avatar URL. Nickname, email, password change
 * and account write-off open other screens. Sex is chosen in a list dialog and posted directly.
 * The avatar is picked and square-cropped through PictureSelector and UCrop, returns through
 * onActivityResult as request 188, and is posted as base64. All four network calls share one
 * callback pattern: close the loading dialog, parse a JsonResponseVO, compare status with
 * SUCCESS_CODE, and toast msg otherwise.
 */
package cn.alnonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.constant.NumberConstant;
import cn.alnonor.customer.dto.BaseIdDTO;
import cn.alnonor.customer.dto.ChangeUserDTO;
import cn.alnonor.customer.entity.SelectDialogEntity;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.enums.ChangeUserEnum;
import cn.alnonor.customer.okhttp.JsonCallback;
import cn.alnonor.customer.okhttp.OkHttpClient;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;
import cn.alnonor.customer.util.FileUtils;
import cn.alnonor.customer.util.GlideEngine;
import cn.alnonor.customer.util.ImageLoaderUtils;
import cn.alnonor.customer.util.ImageUtils;
import cn.alnonor.customer.util.NetWorkHelper;
import cn.alnonor.customer.util.UIHelper;
import cn.alnonor.customer.util.UserUtil;
import cn.alnonor.customer.vo.UserDetailVO;
import cn.alnonor.customer.vo.base.JsonResponseVO;
import cn.alnonor.customer.widget.ConfirmDialog;
import cn.alnonor.customer.widget.RoundImageView;
import cn.alnonor.customer.widget.SelectListDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tv_title, createLoadingDialog and cancleLoadingDialog are not declared here, so they come from
 * the TitleForActivity hierarchy.
 */
public class PersonInfoActivity extends TitleForActivity {

     /**
      * The view fields are package-private and are looked up again on every initView call, which
      * runs on each resume.
      */
     TextView tv_userName; // 用户名
     TextView tv_nickName; // 昵称
     TextView tv_sex; // 性别
     TextView tv_email; // 邮箱
     LinearLayout lin_sex; // 性别
     LinearLayout lin_nickName; // 昵称
     LinearLayout lin_email; // 邮箱

     LinearLayout lin_changePassword; // 修改密码

     Button btn_logout; // 退出登录

     LinearLayout lin_writeOffUser; // 注销用户

     LinearLayout lin_header; // 头像
     /**
      * Filled by Glide in getUserInfo, with the default head image as placeholder until the avatar
      * loads.
      */
     RoundImageView imgView_userHead;

    /**
     * The activity itself, captured at construction and used for dialogs, toasts, Glide and screen
     * navigation.
     */
    private Context mContext=PersonInfoActivity.this;

    private String userId="";//用户号
    /**
     * Replaced wholesale by each picker result in onActivityResult; only its first element is ever
     * read.
     */
    List<LocalMedia> selectMedia=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that any view lookups find the inflated layout.
        setContentView(R.layout.activity_person_info);
        // The super call runs only the parent's initView; this class's own initView runs later
        // from onResume.
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding and refetching here means that after returning from the nickname, email or
        // password screens, the fields show the server's current values rather than stale text.
        initView();
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide requests are paused only when this runs on the main thread and the activity is not
        // finishing or already destroyed (Glide refuses a destroyed activity, and
        // ImageLoaderUtils rejects both); otherwise the method returns without touching Glide.
        if (!Util.isOnMainThread()) {
            return;
        }

        if (!ImageLoaderUtils.assertValidRequest(this)) {
            return;
        }

        Glide.with(this).pauseRequests();
    }

    @Override
    public void initView() {
        // Calling this repeatedly is harmless: findViewById returns the same views and each
        // setOnClickListener replaces the previous listener.
        tv_title.setText("用户资料");

        tv_userName = findViewById(R.id.tv_userName); // 用户名
        tv_nickName = findViewById(R.id.tv_nickName); // 昵称
        tv_sex = findViewById(R.id.tv_sex); // 性别
        tv_email = findViewById(R.id.tv_email); // 邮箱
        lin_sex = findViewById(R.id.lin_sex); // 性别
        lin_nickName = findViewById(R.id.lin_nickName); // 昵称
        lin_email = findViewById(R.id.lin_email); // 邮箱

        lin_changePassword = findViewById(R.id.lin_changePassword); // 修改密码

        btn_logout = findViewById(R.id.btn_logout); // 退出登录

        lin_writeOffUser = findViewById(R.id.lin_writeOffUser); // 注销用户

        lin_header =findViewById(R.id.lin_header); // 头像
        imgView_userHead =findViewById(R.id.imgView_userHead);

        // The current trimmed text is handed to the edit screen as its starting value.
        // CHANGE_TYPE_2 is paired with the nickname here and CHANGE_TYPE_4 with the email on the
        // next line.
        lin_nickName.setOnClickListener(v->UIHelper.showUserInfoEditActivity(mContext,ChangeUserEnum.CHANGE_TYPE_2,tv_nickName.getText().toString().trim()));
        lin_email.setOnClickListener(v->UIHelper.showUserInfoEditActivity(mContext,ChangeUserEnum.CHANGE_TYPE_4,tv_email.getText().toString().trim()));
        lin_sex.setOnClickListener(v->editSex());
        btn_logout.setOnClickListener(v->logoutDialog());
        lin_writeOffUser.setOnClickListener(v->showWriteOffDialog());
        lin_changePassword.setOnClickListener(v-> UIHelper.showChangePasswordActivity(mContext));
        lin_header.setOnClickListener(v-> selImage());
    }

    /*******************注销用户*************************/
    private void showWriteOffDialog() {

        // In this dialog the left button confirms and the right button only dismisses, the same as
        // in logoutDialog.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"提示", "", "注销后账号保留30天，30天后数据全部被删除，不可以恢复，确定要注销账号吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                confirmDialog.dismiss();
                // tv_userName holds the mobile phone number set in getUserInfo, so that number is
                // what the write-off screen receives.
                UIHelper.showWriteOffActivity(mContext,tv_userName.getText().toString().trim());
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /***********************编辑性别***********************************/
    private void editSex() {
        // The operateType values come from getSelSexDialogData: 1 shows 男 and sends "1", 2 shows 女
        // and sends "0", and 3 (取消) matches no case, so the dialog just closes. The label changes
        // before the server answers, so a rejected update still shows the new value until the next
        // resume refetches it.
        final SelectListDialog listDialog =new SelectListDialog(mContext,getSelSexDialogData());
        listDialog.setOnSelectListener(new SelectListDialog.OnSelectListListener() {
            @Override
            public void selectItem(SelectDialogEntity selectDialogEntity) {
                listDialog.dismiss();
                switch (selectDialogEntity.operateType){
                    case 1:
                        setSexText(1);
                        updateUserSex(String.valueOf(1));
                        break;
                    case 2:
                        setSexText(0);
                        updateUserSex(String.valueOf(0));
                        break;
                }
            }
        });
        listDialog.show();
    }
   /**
    * The order and operateType values 1, 2 and 3 must stay in step with the switch in editSex.
    */
   private List<SelectDialogEntity> getSelSexDialogData(){
        List<SelectDialogEntity> listDialogData=new ArrayList<SelectDialogEntity>();
       listDialogData.add(new SelectDialogEntity("男",false,1));
       listDialogData.add(new SelectDialogEntity("女",false,2));
       listDialogData.add(new SelectDialogEntity("取消",false,3));
        return listDialogData;
   }
    /*********************修改用户性别接口******************************/
    public void updateUserSex(String changeContent) {
        // Posts a ChangeUserDTO tagged with CHANGE_TYPE_3 whose content is the sex code as a
        // string, "1" or "0", serialized to JSON with Gson.
        Gson gson = new Gson();
        ChangeUserDTO changeUserDTO =new ChangeUserDTO();
        changeUserDTO.changeContent=changeContent;
        changeUserDTO.changeType=ChangeUserEnum.CHANGE_TYPE_3.getValue();
        String params = gson.toJson(changeUserDTO);
        OkHttpClient.sendPostJson(UrlConstant.USER_CHANGE_USER_INFO, params, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    JsonResponseVO<String> jsonResponseVO = null;
                    jsonResponseVO = new Gson().fromJson(json, new TypeToken<JsonResponseVO<String>>() {}.getType());
                    // Gson yields null for an empty body, and in that case nothing is shown to the
                    // user.
                    if (jsonResponseVO == null) {
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, "修改成功");
                    } else {
                        UIHelper.makeText(mContext, jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    // Any parse or UI exception is only printed, so a malformed response fails
                    // silently.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(final Object reasonObj) {
                cancleLoadingDialog();
                // A failure toast appears only when no network is available; other failures close
                // the dialog without a message.
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                // JSONObject.get throws JSONException when "status" is missing. Objects.equals
                // with 401 matches only an integer status, so a string "401" or 401.0 does not
                // open the login screen.
                JSONObject jsonObject = new JSONObject(responseObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * Confirming with the left button calls logout; the right button only closes the dialog.
     */
    private void logoutDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"提示", "", "确定要退出吗?");
        confirmDialog.setOnSelectListener(new ConfirmDialog.OnSelectListener() {

            @Override
            public void ClickBtnLeft() {
               confirmDialog.dismiss();
                logout();
            }

            @Override
            public void ClickBtnRight() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
    public void logout() {
        // Sends a BaseIdDTO with no id assigned; the server response alone decides success.
        OkHttpClient.sendPostJson(UrlConstant.USER_LOG_OUT, new Gson().toJson(new BaseIdDTO()), new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    JsonResponseVO<String> jsonResponseVO = null;
                    jsonResponseVO = new Gson().fromJson(json, new TypeToken<JsonResponseVO<String>>() {}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    // On success the user is told and sent to the login screen.
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext, "退出成功");
                        UIHelper.showLoginActivity(mContext);
                    } else {
                        UIHelper.makeText(mContext, jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext, getString(R.string.network_error));
                }
            }
            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(responseObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /**
     * The crop step PictureSelector uses: it builds a UCrop request with buildOptions and starts
     * it, so the picked image leaves the picker as a square crop.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();

            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // The same guard as onDestroy, so no Glide request is made for a finishing or
                    // destroyed activity.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }

                    // Previews inside the crop screen are loaded at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {

                }
            });
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }

    /**
     * 配置Ucrop 裁剪参数
     */
    private UCrop.Options buildOptions() {
        // The options fix a 1:1 aspect ratio, 90 percent compression and output into
        // getSandboxPath, so every cropped avatar is square and written to one directory.
        UCrop.Options options = new UCrop.Options();
        // 底部控制栏
        options.setHideBottomControls(false);
        // 是否自由裁剪
        options.setFreeStyleCropEnabled(false);
        // 是否显示裁剪矩形边框
        options.setShowCropFrame(true);
        // 是否显示裁剪矩形框中格子
        options.setShowCropGrid(false);
        // 是否显示圆形裁剪框
        options.setCircleDimmedLayer(false);
        // 设置需要显示的比例
        options.withAspectRatio(1, 1);
        // 图片沙盒文件夹路径
        options.setCropOutputPathDir(getSandboxPath());
        // 拖动
        options.isCropDragSmoothToCenter(false);
        // 多图裁剪时是否禁止跳过
        options.isForbidSkipMultipleCrop(false);
        // 最大缩放倍数
        options.setMaxScaleMultiplier(100);
        // 裁剪的图片质量
        options.setCompressionQuality(90);
        // 裁剪图像最大大小
        options.setMaxBitmapSize(128);
        return options;
    }
    /**
     * Request 188 matches forResult(188) in selImage; any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // PictureSelector rebuilds its selection from the returned intent.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                selectMedia=result;
                if(selectMedia!=null&&selectMedia.size()>0){
                    // getCutPath is the cropped file, so this depends on the crop engine set in
                    // selImage. The bitmap is then Base64-encoded and uploaded.
                    Bitmap srcBitmap = ImageUtils.getBitmapByFile(new File(selectMedia.get(0).getCutPath()));
                    uploadHead(FileUtils.bitmapToBase64(srcBitmap));
                }
                break;
            default:
                break;
        }
    }
    /**
     * 自定义裁剪存储地址
     */
    private String getSandboxPath() {
        // For an external files dir such as /x/files, File("/x/files", "/xings/save/") resolves to
        // /x/files/xings/save. The separator is appended because getAbsolutePath drops the
        // trailing slash.
        File externalFilesDir = getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "/xings/save/");
        if (!customFile.exists()) {
            // mkdirs also creates missing parent directories; its result is not checked.
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }
    /********************选择文件*********************************/
    private void selImage () {
        // Later calls to the same builder setter keep the last value, so image preview ends up off
        // here. ofImage lists images only, since only an image is cropped into the cut path read
        // in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .isSelectZoomAnim(false)
                .isPreviewAudio(false)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .isEmptyResultReturn(false)
                .isWithSelectVideoImage(false)
                .isSelectZoomAnim(false)
                .isOpenClickSound(false)
                .isOpenClickSound(false)
                .isWithSelectVideoImage(false)
                .setCropEngine(new ImageFileCropEngine())
                .forResult(188);
    }
    /***************文件上传****************************/
    public void uploadHead(String avatar ) {
        // The loading dialog opened here is closed in whichever callback the request ends in.
        createLoadingDialog(this,"上传中");
        Gson gson = new Gson();
        ChangeUserDTO changeUserDTO =new ChangeUserDTO();
        changeUserDTO.changeContent=avatar;
        // The avatar travels as a Base64 string in changeContent under CHANGE_TYPE_1, through the
        // same endpoint as the sex change.
        changeUserDTO.changeType=ChangeUserEnum.CHANGE_TYPE_1.getValue();
        String params = gson.toJson(changeUserDTO);
        OkHttpClient.sendPostJson(UrlConstant.USER_CHANGE_USER_INFO, params, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    JsonResponseVO<String> jsonResponseVO = null;
                    jsonResponseVO = new Gson().fromJson(json, new TypeToken<JsonResponseVO<String>>() {}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        UIHelper.makeText(mContext,"修改成功");
                        // Refetching shows the avatar URL the server now stores and writes it into
                        // the cached user, instead of displaying the local bitmap.
                        getUserInfo();
                    } else {
                        UIHelper.makeText(mContext,jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext,getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(responseObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    UIHelper.showLoginActivity(getBaseContext());
                }
            }
        })));
    }

    /********************获取用户详情*******************************************/
    private void getUserInfo() {
        // With no stored user, no request is made and the fields keep whatever the layout or an
        // earlier load set.
        UserEntity userEntity= UserUtil.getUser(AppContext.getAppContext());
        if(userEntity==null)return;
        createLoadingDialog(this,"加载中");
        Gson gson = new Gson();
        BaseIdDTO baseIdDTO =new BaseIdDTO();
        // Only the stored user's id is posted; the server returns the full details for that id.
        baseIdDTO.id=userEntity.id;
        String params = gson.toJson(baseIdDTO);
        OkHttpClient.sendPostJson(UrlConstant.USER_GET_USER_DETAIL, params, new JsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                cancleLoadingDialog();
                try {
                    String json = responseObj.toString();
                    JsonResponseVO<UserDetailVO> jsonResponseVO = null;
                    jsonResponseVO = new Gson().fromJson(json, new TypeToken<JsonResponseVO<UserDetailVO>>() {}.getType());
                    if (jsonResponseVO == null) {
                        return;
                    }
                    if (jsonResponseVO.status == NumberConstant.SUCCESS_CODE) {
                        // The username field shows mobilePhone, not a separate login name.
                        tv_userName.setText(jsonResponseVO.data.mobilePhone);
                        tv_nickName.setText(jsonResponseVO.data.nickName);
                        setSexText(jsonResponseVO.data.sex);
                        tv_email.setText(jsonResponseVO.data.email);
                        // The avatar string is loaded as is, so the server must return a URL Glide
                        // can fetch.
                        String fullUrl=jsonResponseVO.data.avatar;
                        // The inner try keeps a Glide error, for example on a destroyed activity,
                        // from skipping the cache update below.
                        try {
                            RequestOptions requestOptions=new RequestOptions();
                            requestOptions.placeholder(R.mipmap.ic_default_user_head);
                            // thumbnail(0.1f) first shows a version at one tenth of the size while
                            // the full image loads.
                            Glide.with(mContext).load(fullUrl).apply(requestOptions).thumbnail(0.1f).into(imgView_userHead);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The stored user is read again and written back with headUrl replaced, so
                        // the local copy carries the server's current avatar URL.
                        UserEntity user = UserUtil.getUser(mContext);
                        if(user!=null){
                            user.headUrl=fullUrl;
                            UserUtil.insertUser(mContext,user);
                        }
                    } else {
                        UIHelper.makeText(mContext,jsonResponseVO.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final Object reasonObj) {
                cancleLoadingDialog();
                if (!NetWorkHelper.isNetworkAvailable(mContext)) {
                    UIHelper.makeText(mContext,getString(R.string.network_error));
                }
            }

            @Override
            public void onLoginFailure(Object responseObj) throws JSONException {
                cancleLoadingDialog();
                JSONObject jsonObject = new JSONObject(responseObj.toString());
                if (Objects.equals(jsonObject.get("status"), 401)) {
                    // This callback opens the login screen with mContext, while the other three
                    // use getBaseContext.
                    UIHelper.showLoginActivity(mContext);
                }
            }
        })));
    }

    /**
     * 设置性别
     * @param sex 1 男，0 女
     */
    private void setSexText(Integer sex) {
        // A null sex leaves the label unchanged; 1 shows 男, 0 shows 女, and any other value also
        // leaves it unchanged. editSex passes plain ints, which are boxed to Integer.
        if(sex==null)return;
        if(Objects.equals(sex,1)){
            tv_sex.setText("男");
        }else if(Objects.equals(sex,0)){
            tv_sex.setText("女");
        }
    }

    public Context getContext() {
        // Returns the activity, which getSandboxPath uses to reach its external files directory.
        return this;
    }


}
