/*
 * Nullable product id filter with primitive paging fields that default to 0.
 */
package cn.alnonor.customer.dto;

public class ProductStockQueryListDTO {
    /**
     * 产品Id
     */
    public Long productId;
    public int pageIndex;
    public int pageSize;
}
