package cn.alnonor.customer.vo;

/**
 * 说明帮助Vo
 */

public class HelpVO {



    /**
     * 主键
     */
    public Long id;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 备注
     */
    public String remark;
}
