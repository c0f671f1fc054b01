/*
 * User record fields. The primitive id, tenantId, integral and serverTime default to 0, matching
 * the defaults DataKeeperForUser.getUser uses.
 */
package cn.alnonor.customer.entity;

public class UserEntity {
    public long id;
    public long tenantId;
    public String sessionId;
    public String nickName;
    public String password;
    public int integral;
    public String mobilePhone;
    public String headUrl;
    public long serverTime;
}
