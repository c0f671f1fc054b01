package cn.alnonor.customer.vo;

import java.util.List;

/**
 * 销售记录(销售)Vo
 */

public class SalesVO {


    /**
     * 主键
     */
    public Long id;

    /**
     * 客户id
     */
    public Long customerId;

    /**
     * 销售日期
     */
    public String salesTime;

    /**
     * 订单编号
     */
    public String orderNo;

    /**
     * 应收金额
     */
    public Double receivable;

    /**
     * 优惠金额
     */
    public Double discount;

    /**
     * 实付金额
     */
    public Double actualPayment;

    /**
     * 备注
     */
    public String remark;

    /**
     * 客户名称
     */
    public String customerName;

    /**
     * 销售总数量
     */
    public Integer totalNum;

    /**
     * 销售总价格
     */
    public Double totalPrice;

    /**
     * 减价总额
     */
    public Double totalReducedPrice;

    /**
     * 减价
     */
    public Double reducedPrice;

    /**
     * 销售明细集合
     */
    public List<SalesDetailVO> salesDetailList;
}
