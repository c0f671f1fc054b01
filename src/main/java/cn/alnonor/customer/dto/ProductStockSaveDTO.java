/*
 * Product id, stock count and remark; all three are nullable and unvalidated here.
 */
package cn.alnonor.customer.dto;

public class ProductStockSaveDTO {
    /**
     * 产品Id
     */
    public Long productId;
    /**
     * 库存
     */
    public Integer stockNum;
    /**
     * 备注
     */
    public String remark;
}
