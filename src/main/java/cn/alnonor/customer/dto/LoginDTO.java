/*
 * Holds phone number and password strings, both nullable and unvalidated.
 */
package cn.alnonor.customer.dto;

public class LoginDTO {
    public String mobilePhone;
    /**
     * 密码
     */
    public String password;
}
