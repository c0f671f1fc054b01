/*
 * Pairs an old and a new password string, with no validation.
 */
package cn.alnonor.customer.dto;

public class ChangePwdDTO {
    public String oldPwd;
    public String newPwd;
}
