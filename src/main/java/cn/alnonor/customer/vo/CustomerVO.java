/*
 * Carries one customer's record as public fields: its own values, foreign-key ids for category,
 * product, company, label and last follow status, and the matching display names and last follow
 * date. The only constructor sets category name, customer name and phone. Because a constructor is
 * declared, Java provides no implicit no-argument one, and every other field starts null until
 * assigned directly.
 */
package cn.alnonor.customer.vo;

/**
 * 客户Vo
 */

public class CustomerVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 客户姓名
     */
    public String customerName;

    /**
     * 客户分类
     */
    public Long customerCategoryId;

    /**
     * 星级等级
     */
    public Integer star;

    /**
     * 联系人
     */
    public String contactPerson;

    /**
     * 手机号
     */
    public String mobilePhone;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 生日
     */
    public String birthday;

    /**
     * 产品
     */
    public Long productId;

    /**
     * 客户单位
     */
    public Long customerCompanyId;

    /**
     * 客户标签
     */
    public Long customerLabelId;

    /**
     * 客户地址
     */
    public String customerAddress;

    /**
     * 性别（1：男，2：女）
     */
    public Integer sex;

    /**
     * 备注
     */
    public String remark;

    /**
     * 最近一次跟踪状态
     */
    public Long lastFollowStatus;

    /**
     * 客户分类名称
     */
    public String customerCategoryName;

    /**
     * 客户标签名称
     */
    public String customerLabelName;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 客户单位名称
     */
    public String customerCompanyName;

    /**
     * 最近一次跟踪状态名称
     */
    public String lastFollowStatusStr;

    /**
     * 最近一次跟踪时间
     */
    public String lastFollowDate;



    /**
     * 构造函数
     */
    public CustomerVO(String customerCategoryName, String customerName, String mobilePhone) {
        // The boxed fields such as id, star and sex stay null after this constructor, so code
        // reading them must handle null.
        this.customerCategoryName = customerCategoryName;
        this.customerName = customerName;
        this.mobilePhone = mobilePhone;
    }
}
