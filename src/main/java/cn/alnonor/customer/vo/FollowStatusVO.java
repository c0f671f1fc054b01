package cn.alnonor.customer.vo;

/**
 * 跟踪状态Vo
 */
public class FollowStatusVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 状态名称
     */
    public String statusName;
}
