package cn.alnonor.customer.vo;

/**
 * 用户详情Vo
 */

public class UserDetailVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 名称（真实姓名）
     */
    public String userName;

    /**
     * 性别（1：男，2：女）
     */
    public Integer sex;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 电话
     */
    public String mobilePhone;

    /**
     * 积分
     */
    public Integer integral;
}
