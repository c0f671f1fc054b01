package cn.alnonor.customer.vo;

/**
 * 客户标签Vo
 */
public class CustomerLabelVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 标签名称
     */
    public String labelName;
}
