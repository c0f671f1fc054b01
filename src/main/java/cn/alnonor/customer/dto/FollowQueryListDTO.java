/*
 * Paged search filter. The primitive page fields default to 0, while both id filters may be null.
 */
package cn.alnonor.customer.dto;

public class FollowQueryListDTO {

    public String searchContent;

    public int pageIndex;

    public int pageSize;

    public Long customerId;

    public Long followStatusId;

}
