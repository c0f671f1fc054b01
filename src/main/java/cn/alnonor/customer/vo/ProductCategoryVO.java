package cn.alnonor.customer.vo;

/**
 * 产品类别Vo
 */

public class ProductCategoryVO {



    /**
     * 主键
     */
    public Long id;

    /**
     * 类别名称
     */
    public String categoryName;

    /**
     * 备注
     */
    public String remark;
}
