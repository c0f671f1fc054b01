/*
 * Tests the signed-in user's profile screens against the test server. PersonInfoActivity shows the
 * user detail and opens the nickname, email, sex, avatar, password, log-out and account-removal
 * flows. profile() signs in and waits for the detail to load, and detail() reads the stored user
 * back, so changes are checked on screen and on the server. The check tests open the edit screens
 * directly and walk their validation messages in order.
 */
package cn.alnonor.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.UserUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49 my profile, J50 nickname, J51 email, J52 sex, J53 avatar, J54 password, J55 log out, J56 write-off; J4. */
public class ProfileTest extends JobTestBase {

    /** 用户资料 of a new signed-in user, loaded. */
    private PersonInfoActivity profile() {
        signIn();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        // The user name shows the phone once the detail has loaded, so later clicks never land on
        // an empty screen.
        waitFor(() -> text(info, R.id.tv_userName).equals(phone));
        return info;
    }

    private JsonObject detail() {
        // The current user's detail from the server, used to confirm what a screen saved.
        return api(UrlConstant.USER_GET_USER_DETAIL, "{}").getAsJsonObject("data");
    }

    @Test
    public void myProfileShowsTheServersDetail() {
        signIn();
        // changeType 3 sets the sex and 4 sets the email through the API, so the screen must show
        // values it did not set itself; sex 0 shows as 女.
        api(UrlConstant.USER_CHANGE_USER_INFO, "{\"changeType\":3,\"changeContent\":\"0\"}");
        api(UrlConstant.USER_CHANGE_USER_INFO, "{\"changeType\":4,\"changeContent\":\"me@example.cn\"}");
        // On the home screen, tab 4 holds the avatar image that opens the profile.
        click(homeTab(start(HomeActivity.class), 4), R.id.img_head);
        PersonInfoActivity info = startNext(PersonInfoActivity.class);
        assertEquals("用户资料", text(info, R.id.tv_title));
        waitFor(() -> text(info, R.id.tv_userName).equals(phone));
        // The default nickname is 用户 followed by the phone from index 7 on; for an 11-digit phone,
        // that is its last four digits.
        assertEquals("用户" + phone.substring(7), text(info, R.id.tv_nickName));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("me@example.cn", text(info, R.id.tv_email));
        recreate(info); // e.g. on rotation: destroyed without finishing, then shown again
    }

    @Test
    public void nicknameIsChanged() {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_nickName);
        UserInfoEditActivity edit = startNext(UserInfoEditActivity.class);
        assertEquals("修改昵称", text(edit, R.id.tv_title));
        assertEquals("用户" + phone.substring(7), text(edit, R.id.edt_content));
        type(edit, R.id.edt_content, "小王");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        waitForToast("修改成功");
        // The finished editor is destroyed before the profile resumes, and the resume reloads the
        // detail with the new nickname.
        destroy(edit);
        resume(info);
        waitFor(() -> text(info, R.id.tv_nickName).equals("小王"));
    }

    @Test
    public void emailIsChanged() {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_email);
        UserInfoEditActivity edit = startNext(UserInfoEditActivity.class);
        assertEquals("修改邮箱地址", text(edit, R.id.tv_title));
        // For email the field's input type is plain text with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((EditText) edit.findViewById(R.id.edt_content)).getInputType());
        type(edit, R.id.edt_content, "me@example.cn");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        waitForToast("修改成功");
        assertEquals("me@example.cn", detail().get("email").getAsString());
    }

    @Test
    public void nicknameAndEmailChecks() {
        // type 2 opens the nickname editor and 4 the email editor. type 1 is not handled as an
        // editable field, so that editor finishes at once.
        Intent intent = new Intent(app, UserInfoEditActivity.class).putExtra("type", 2);
        UserInfoEditActivity edit = start(UserInfoEditActivity.class, intent);
        click(edit, R.id.btn_save);
        waitForToast("昵称不能为空");
        // 31 characters is one over the nickname limit of 30.
        type(edit, R.id.edt_content, "一".repeat(31));
        click(edit, R.id.btn_save);
        waitForToast("昵称长度不能超过30");
        // putExtra replaces the earlier type, so the same intent now opens the email editor.
        edit = start(UserInfoEditActivity.class, intent.putExtra("type", 4));
        click(edit, R.id.btn_save);
        waitForToast("邮箱地址不能为空");
        // 101 characters is one over the email limit of 100.
        type(edit, R.id.edt_content, "a".repeat(101));
        click(edit, R.id.btn_save);
        waitForToast("邮箱地址长度不能超过100");
        assertFalse(edit.isFinishing());
        assertTrue(start(UserInfoEditActivity.class, intent.putExtra("type", 1)).isFinishing());
    }

    @Test
    public void sexIsChanged() {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_sex);
        choose("女");
        // The chosen sex shows on screen at once, before the server's success toast.
        assertEquals("女", text(info, R.id.tv_sex));
        waitForToast("修改成功");
        assertEquals(0, detail().get("sex").getAsInt());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_header);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        PictureSelectorSupporterActivity pickerScreen = start(PictureSelectorSupporterActivity.class, picker.intent);
        assertNotNull(pickerScreen.findViewById(com.luck.picture.lib.R.id.recycler)); // the picker opens, its own grid shown
        // it lists images alone: a video would have no crop to read
        assertEquals(SelectMimeType.ofImage(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);

        // the picker hands the picked photo to the app's crop engine, which opens UCrop
        File photo = new File(info.getCacheDir(), "photo.png");
        // A real 300 by 200 PNG on disk gives UCrop an image it can open.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        Fragment pickerFragment = new Fragment();
        // The crop engine starts UCrop from a fragment, so an empty fragment is attached to the
        // profile screen.
        info.getSupportFragmentManager().beginTransaction().add(pickerFragment, "picker").commitNow();
        Uri out = Uri.fromFile(new File(info.getExternalFilesDir(""), "xings/save/crop.jpg"));
        // The crop engine configured for the picker is called directly, as the picker would call
        // it after a photo is chosen.
        SelectorProviders.getInstance().getSelectorConfig().cropFileEngine.onStartCrop(pickerFragment,
                Uri.fromFile(photo), out, new ArrayList<>(List.of(photo.getPath())), 69);
        UCropActivity crop = startNext(UCropActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // The picker's answer is built by hand: a cut media whose cut path is the crop output,
        // delivered under the picker's intent, which makes the profile upload it.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCut(true);
        media.setCutPath(out.getPath());
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitForToast("修改成功");
        String avatar = detail().get("avatar").getAsString();
        assertNotNull(avatar);
        waitFor(() -> avatar.equals(UserUtil.getUser(app).headUrl)); // the detail's new avatar is shown and kept
    }

    @Test
    public void passwordIsChanged() {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_changePassword);
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        assertEquals("修改密码", text(change, R.id.tv_title));
        // password is the account's current one.
        type(change, R.id.edt_oldPwd, password);
        type(change, R.id.edt_newPwd, "new12345");
        type(change, R.id.edt_newPwdAgain, "new12345");
        click(change, R.id.btn_save);
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        // A changed password ends the session, so the next screen is the login page.
        assertEquals(LoginActivity.class.getName(), nextName());
        // Logging in with the new password, encrypted as the login endpoint expects, checks that
        // the server stored it.
        api(UrlConstant.AUTH_LOGIN_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"password\":\""
                + AESUtils.encryptForPwd("new12345") + "\"}");
    }

    @Test
    public void changePasswordChecks() {
        signIn();
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The checks fire in order: empty fields, the two new entries differing, a new password
        // length of 8 to 30, then the server's check of the old password. new1234 has 7
        // characters, one too few.
        click(change, R.id.btn_save);
        waitForToast("密码不能为空!");
        type(change, R.id.edt_oldPwd, "wrong1234");
        type(change, R.id.edt_newPwd, "new1234");
        click(change, R.id.btn_save);
        waitForToast("两次输入的密码不一致!");
        type(change, R.id.edt_newPwdAgain, "new1234");
        click(change, R.id.btn_save);
        waitForToast("密码必须为8-30位数字或字母!");
        type(change, R.id.edt_newPwd, "new12345");
        type(change, R.id.edt_newPwdAgain, "new12345");
        click(change, R.id.btn_save);
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void logOutOpensLoginAndTheOldSessionIsRefused() {
        PersonInfoActivity info = profile();
        click(info, R.id.btn_logout);
        // Logging out asks for confirmation first; only after confirm does the screen finish and
        // open login.
        assertEquals("确定要退出吗?", text(dialog(), R.id.tv_message_content));
        confirm();
        waitForToast("退出成功");
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextName());

        // J4: a 401 on this screen opens the login page
        PersonInfoActivity again = start(PersonInfoActivity.class);
        waitFor(again::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextName());
    }

    @Test
    public void writeOffRemovesTheAccount() {
        PersonInfoActivity info = profile();
        click(info, R.id.lin_writeOffUser);
        // Only the end of the confirmation message is compared.
        assertTrue(text(dialog(), R.id.tv_message_content).endsWith("确定要注销账号吗?"));
        confirm();
        WriteOffActivity writeOff = startNext(WriteOffActivity.class);
        assertEquals("注销账号", text(writeOff, R.id.tv_title));
        assertEquals(phone, text(writeOff, R.id.tv_mobilePhone));
        click(writeOff, R.id.tv_getVerityCode);
        // The code button is disabled once the request has gone out, so a code exists for the
        // phone by then.
        waitFor(() -> !writeOff.findViewById(R.id.tv_getVerityCode).isEnabled());
        // lastCode reads the code the test server last issued for this phone.
        type(writeOff, R.id.edt_verifyCode, server.lastCode(phone));
        click(writeOff, R.id.btn_sure);
        waitForToast("成功注销");
        assertEquals(LoginActivity.class.getName(), nextName());
        api(UrlConstant.VERITY_CODE_REGISTER, "{\"mobilePhone\":\"" + phone + "\"}"); // the phone is free again
    }

    @Test
    public void writeOffChecks() {
        signIn();
        WriteOffActivity writeOff = start(WriteOffActivity.class);
        click(writeOff, R.id.btn_sure);
        waitForToast("请输入验证码");
        // A code that was never issued is refused, and the screen stays open.
        type(writeOff, R.id.edt_verifyCode, "000000");
        click(writeOff, R.id.btn_sure);
        waitForToast("验证码错误");
        assertFalse(writeOff.isFinishing());
    }
}
