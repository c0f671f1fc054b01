/*
 * Pairs a nullable integer change type with its text content, with no checks.
 */
package cn.alnonor.customer.dto;

public class ChangeUserDTO {
    /**
     * 用户资料类型
     */
    public Integer changeType;
    public String changeContent;
}
