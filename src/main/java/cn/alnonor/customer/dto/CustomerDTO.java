/*
 * Mutable customer record of public fields with no logic. Every field is a reference type, so any
 * unset one stays null, including star and sex.
 */
package cn.alnonor.customer.dto;

public class CustomerDTO {
    public Long id;

    public String customerName;

    public String contactPerson;

    public String birthday;

    public String remark;

    public Integer star;

    public String email;

    public String customerAddress;

    public Long customerCompanyId;

    public Integer sex;

    public String mobilePhone;

    public Long customerCategoryId;

    public Long productId;

    public Long customerLabelId;
}
