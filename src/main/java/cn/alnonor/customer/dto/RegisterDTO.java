/*
 * Phone, password and verification code strings; nothing here checks format or emptiness.
 */
package cn.alnonor.customer.dto;

public class RegisterDTO {
    /**
     * 手机号
     */
    public String mobilePhone;
    /**
     * 密码
     */
    public String password;

    /**
     * 验证码
     */
    public String verificationCode;
}
