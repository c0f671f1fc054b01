package cn.alnonor.customer.vo;

/**
 * 销售主页Vo
 */
public class HomeSalesVO {

    /**
     * 客户id
     */
    public Long customerId;

    /**
     * 客户名称
     */
    public String customerName;

    /**
     * 总订单数量
     */
    public Integer totalNum;

    /**
     * 总产品数量
     */
    public Integer totalCount;


    /**
     * 总价格
     */
    public Double totalPrice;
}
