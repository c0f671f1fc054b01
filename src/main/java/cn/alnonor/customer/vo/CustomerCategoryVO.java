package cn.alnonor.customer.vo;

/**
 * 客户分类Vo
 */

public class CustomerCategoryVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 分类名称
     */
    public String typeName;

    /**
     * 备注
     */
    public String remark;
}
