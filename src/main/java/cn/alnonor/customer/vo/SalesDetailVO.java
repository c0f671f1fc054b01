package cn.alnonor.customer.vo;

/**
 * 销售记录明细（销售记录）Vo
 */
public class SalesDetailVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 单品价格
     */
    public Double price;

    /**
     * 产品id
     */
    public Long productId;

    /**
     * 销售数量
     */
    public Integer num;

    /**
     * 总价格
     */
    public Double totalPrice;

    /**
     * 备注
     */
    public String remark;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 产品规格
     */
    public String productSpec;

}
