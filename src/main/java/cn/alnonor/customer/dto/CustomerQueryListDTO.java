/*
 * Search text plus paging; the primitive pageIndex and pageSize default to 0.
 */
package cn.alnonor.customer.dto;

public class CustomerQueryListDTO {


    public String searchContent;

    public int pageIndex;

    public int pageSize;
}
