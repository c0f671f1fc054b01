package cn.alnonor.customer.vo;

/**
 * 产品Vo
 */

public class ProductVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 产品类别
     */
    public Long productCategoryId;

    /**
     * 规格
     */
    public String specsDesc;

    /**
     * 规格型号
     */
    public String productSpec;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 产品型号
     */
    public String productModel;

    /**
     * 产品编码
     */
    public String productCode;

    /**
     * 产品制造商
     */
    public String productManufacturer;

    /**
     * 运费
     */
    public Double freight;

    /**
     * VIP销售价
     */
    public Double vipPrice;

    /**
     * 零售销售价
     */
    public Double sellPrice;

    /**
     * 进货价
     */
    public Double intoPrice;

    /**
     * 备注
     */
    public String remark;

    /**
     * 库存
     */
    public Integer stock;

    /**
     * 产品类别名称
     */
    public String productCategoryName;

    /**
     * 选中状态
     */
    public boolean selStatus;

    /**
     * 产品数量
     */
    public int productNum;
}
