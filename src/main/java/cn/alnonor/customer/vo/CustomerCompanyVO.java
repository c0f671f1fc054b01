package cn.alnonor.customer.vo;

/**
 * 客户单位VO
 */
public class CustomerCompanyVO {
    /**
     * 主键
     */
    public Long id;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 联系电话1
     */
    public String mobilePhone1;

    /**
     * 联系电话2
     */
    public String mobilePhone2;

    /**
     * 联系电话3
     */
    public String mobilePhone3;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 地址
     */
    public String address;

    /**
     * 银行账号
     */
    public String bankNo;

    /**
     * 开户银行
     */
    public String bankName;

    /**
     * 营业执照
     */
    public String businessLicense;

    /**
     * 网址
     */
    public String website;

    /**
     * 公司LOGO
     */
    public String companyLogo;

    /**
     * 备注
     */
    public String remark;
}
