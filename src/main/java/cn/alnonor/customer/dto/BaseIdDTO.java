/*
 * Carries a single nullable id and has no other state or logic.
 */
package cn.alnonor.customer.dto;

public class BaseIdDTO {
    /**
     * 公用修改、删除Id
     */
    public Long id;
}
