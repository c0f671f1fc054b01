/*
 * Drives the account screens end to end against the test server: logging in, registering and then
 * being logged in when the register screen's result is handed back, and resetting a forgotten
 * password. The happy paths check where the app lands: the screen finishing, a success toast, and
 * Home's account tab at index 4. Each ...Checks test taps the same button again and again, filling
 * one more field before each tap. That reaches every validation toast in the order the screen
 * tests them, and ends on the server's own rejection. Verification codes are read with
 * server.lastCode only after the app has asked for one.
 */
package cn.alnonor.customer.ui;

import android.util.Base64;
import android.view.View;

import org.junit.Test;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.UserUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46 log in, J47 register (and the log-in it hands back), J48 forgot password. */
public class AccountTest extends JobTestBase {

    @Test
    public void loginShowsMyAccountOnHome() throws Exception {
        signIn();
        // Sets the nickname that the account tab is asserted to show at the end of this test.
        api(UrlConstant.USER_CHANGE_USER_INFO, "{\"changeType\":2,\"changeContent\":\"小王\"}");
        LoginActivity login = start(LoginActivity.class);
        assertEquals("手机号码登录", text(login, R.id.tv_title));
        assertEquals(phone, text(login, R.id.edt_mobilePhone)); // filled from the stored user
        type(login, R.id.edt_mobile_password, password);
        // The box starts unticked; loginChecks shows that logging in without ticking it only gives
        // the privacy toast.
        click(login, R.id.chb_agree);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        waitForToast("登录成功");
        // the stored password is a salted PBKDF2 hash of the typed one: nothing to decrypt
        String[] saltAndHash = UserUtil.getUser(app).password.split(":");
        assertEquals(2, saltAndHash.length);
        // Re-derives the key from the typed password with the stored salt, 10000 iterations and a
        // 256-bit length; equal bytes show the stored hash was made from that password with these
        // parameters.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(saltAndHash[0], Base64.NO_WRAP), 10000, 256);
        assertArrayEquals(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(),
                Base64.decode(saltAndHash[1], Base64.NO_WRAP));
        // Tab 4 is the page holding the nickname and phone views.
        View me = homeTab(startNext(HomeActivity.class), 4);
        assertEquals("小王", text(me, R.id.tv_nickName));
        assertEquals(phone, text(me, R.id.tv_mobilePhone));
    }

    @Test
    public void loginChecks() {
        signIn();
        LoginActivity login = start(LoginActivity.class);
        // The agreement is checked before the fields, so this first tap only gives the privacy
        // toast.
        click(login, R.id.btn_login);
        waitForToast("请阅读并同意蓝梦客户管理隐私政策!");
        click(login, R.id.chb_agree);
        click(login, R.id.btn_login);
        // The phone is prefilled from the stored user, so this toast comes from the empty password
        // alone.
        waitForToast("手机号码和密码不能为空!");
        type(login, R.id.edt_mobile_password, "wrong1234");
        click(login, R.id.btn_login);
        // This answer comes from the server, and the login screen stays open.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterNewActivity register = startNext(RegisterNewActivity.class);
        assertTrue(shadowOf(login).getNextStartedActivityForResult().requestCode >= 0); // its result comes back
        assertEquals("注册", text(register, R.id.tv_title));
        String newPhone = newPhone();
        type(register, R.id.edt_mobilePhone, newPhone);
        click(register, R.id.tv_getVerityCode);
        // A disabled button means the code request was answered, so server.lastCode has a code for
        // this phone.
        waitFor(() -> !register.findViewById(R.id.tv_getVerityCode).isEnabled()); // counting down
        type(register, R.id.edt_verifyCode, server.lastCode(newPhone));
        type(register, R.id.edt_password, password);
        click(register, R.id.chb_agree);
        click(register, R.id.btn_register);
        waitForToast("注册成功");
        // The register screen finishes a second after its success toast; this advances the looper
        // clock past that delay.
        later(1000);
        assertTrue(register.isFinishing());
        // Destroying it takes it off AppManager's stack before login handles the result.
        destroy(register);

        // Login acts on the handed-back result by logging in, then finishes and opens Home.
        handBack(login, register);
        waitFor(login::isFinishing);
        waitForToast("登录成功");
        View me = homeTab(startNext(HomeActivity.class), 4);
        assertEquals(newPhone, text(me, R.id.tv_mobilePhone));
    }

    @Test
    public void registerChecks() {
        signIn(); // a registered phone
        RegisterNewActivity register = start(RegisterNewActivity.class);
        click(register, R.id.tv_getVerityCode);
        waitForToast("请输入手机号码");
        type(register, R.id.edt_mobilePhone, phone);
        click(register, R.id.tv_getVerityCode);
        waitForToast("该手机号已注册");
        // A rejected phone starts no countdown, so the code can be requested again.
        assertTrue(register.findViewById(R.id.tv_getVerityCode).isEnabled());

        click(register, R.id.btn_register);
        waitForToast("请阅读并同意蓝梦客户管理隐私政策!");
        click(register, R.id.chb_agree);
        // Emptying the phone after ticking the box reaches the phone check, which comes next after
        // the agreement.
        type(register, R.id.edt_mobilePhone, "");
        click(register, R.id.btn_register);
        waitForToast("请输入手机号码");
        type(register, R.id.edt_mobilePhone, newPhone());
        click(register, R.id.btn_register);
        waitForToast("请输入验证码");
        type(register, R.id.edt_verifyCode, "000000");
        click(register, R.id.btn_register);
        waitForToast("请输入密码");
        // Seven characters, one below the 8 to 30 rule.
        type(register, R.id.edt_password, "abc1234");
        click(register, R.id.btn_register);
        waitForToast("密码必须为8-30位数字或字母");
        type(register, R.id.edt_password, "abc12345");
        click(register, R.id.btn_register);
        // All local checks pass here, so the server judges the code, which was not read from
        // server.lastCode.
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        signIn();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgotPassword);
        ForgotPasswordActivity forgot = startNext(ForgotPasswordActivity.class);
        assertEquals("找回密码", text(forgot, R.id.tv_title));
        type(forgot, R.id.edt_mobilePhone, phone);
        click(forgot, R.id.tv_getVerityCode);
        waitFor(() -> !forgot.findViewById(R.id.tv_getVerityCode).isEnabled());
        type(forgot, R.id.edt_verifyCode, server.lastCode(phone));
        type(forgot, R.id.edt_password, "new12345");
        click(forgot, R.id.btn_sure);
        waitFor(forgot::isFinishing);
        waitForToast("修改成功");
        // api() fails unless the status is 200, so this login proves the new password reached the
        // server.
        api(UrlConstant.AUTH_LOGIN_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"password\":\""
                + AESUtils.encryptForPwd("new12345") + "\"}");
    }

    @Test
    public void forgotPasswordChecks() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        click(forgot, R.id.tv_getVerityCode);
        waitForToast("请输入手机号码");
        type(forgot, R.id.edt_mobilePhone, newPhone());
        click(forgot, R.id.tv_getVerityCode);
        waitForToast("该手机号未注册");
        // Tapping sure checks the code first; an empty password then fails the length rule, since
        // there is no separate empty-password toast.
        click(forgot, R.id.btn_sure);
        waitForToast("请输入验证码");
        type(forgot, R.id.edt_verifyCode, "000000");
        click(forgot, R.id.btn_sure);
        waitForToast("密码必须为8-30位数字或字母!");
        type(forgot, R.id.edt_password, "new12345");
        click(forgot, R.id.btn_sure);
        // With every field valid, the server rejects the unregistered phone.
        waitForToast("该手机号未注册");
        // Emptying the phone with the other fields filled shows the phone check comes before all
        // the others.
        type(forgot, R.id.edt_mobilePhone, "");
        click(forgot, R.id.btn_sure);
        waitForToast("请输入手机号码");
        assertFalse(forgot.isFinishing());
    }
}
