/*
 * Holds one follow-up entry for a customer: status and customer ids, location, content and count,
 * plus status name, customer name and time as display strings.
 */
package cn.alnonor.customer.vo;

/**
 * 客户跟踪Vo
 */

public class FollowVO {

    /**
     * 主键
     */
    public Long id;

    /**
     * 跟踪状态
     */
    public Long followStatusId;

    /**
     * 客户
     */
    public Long customerId;

    /**
     * 跟踪位置
     */
    public String location;

    /**
     * 备注
     */
    public String content;

    /**
     * 跟踪次数
     */
    public Integer followCount;

    /**
     * 跟踪状态名称
     */
    public String followStatusName;

    /**
     * 客户名称
     */
    public String customerName;

    /**
     *跟踪时间
     */
    public String followTime;

    /**
     * 构造函数
     */
    public FollowVO(String customerName, String content, String followStatusName, String followTime) {
        // Only these four display fields are set; id, both ids and followCount stay null.
        this.customerName = customerName;
        this.content = content;
        this.followStatusName = followStatusName;
        this.followTime = followTime;
    }
}
