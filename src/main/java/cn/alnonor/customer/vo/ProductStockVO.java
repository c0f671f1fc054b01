package cn.alnonor.customer.vo;

/**
 * 产品库存Vo
 */


public class ProductStockVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 产品
     */
    public Long productId;

    /**
     * 库存数量
     */
    public Integer stockNum;

    /**
     * 新增时间
     */
    public String createDate;

    /**
     * 类型
     */
    public Integer type;

    /**
     * 备注
     */
    public String remark;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 类型
     */
    public String typeStr;
}
