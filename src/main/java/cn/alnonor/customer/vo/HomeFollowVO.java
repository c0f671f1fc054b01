package cn.alnonor.customer.vo;

/**
 * 主页跟踪Vo
 */
public class HomeFollowVO {


    /**
     * 备注
     */
    public String content;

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
}
