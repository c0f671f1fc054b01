/*
 * Plain holder of user, token, server time, device and version fields. All of them are reference
 * types, so each can be left null.
 */
package cn.alnonor.customer.dto;

public class AuthorizationDTO {
    public Long userId;
    /**
     * 令牌
     */
    public String token;
    /**
     * 服务器时间
     */
    public Long serverTime;
    public String phoneVersion;
    public String phoneModel;
    /**
     * 移动端版本
     */
    public String phoneSdk;
    /**
     * 公司Id
     */
    public Long tenantId;
    /**
     * 版本号
     */
    public Integer versionCode;
    public String versionName;
}
