/*
 * Paged search with an optional customer id; the page fields default to 0 when unset.
 */
package cn.alnonor.customer.dto;

public class HomeSalesQueryListDTO {

    public String searchContent;

    public int pageIndex;

    public int pageSize;

    public Long customerId;

}
