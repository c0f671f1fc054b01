/*
 * Follow-up record holder. All six fields are nullable references, and location and followTime are
 * plain strings.
 */
package cn.alnonor.customer.dto;

public class FollowDTO {
    /**
     * 客户跟进Id
     */
    public Long id;
    /**
     * 客户Id
     */
    public Long customerId;
    public Long followStatusId;
    public String location;
    public String content;
    public String followTime;
}
