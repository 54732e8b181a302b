package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

/**
 * One row of the goods order list; carries one goods line and the order's item count.
 */
public class NewGoodsOrderBean implements Serializable {
    private String orderNo;
    private String countAct;
    private String acName;
    private String realPrice;
    /**
     * orderStatus and auditStatus are the codes that Utils.setOrderStatus turns into status text
     * and color. In auditStatus, "0" means a refund request is pending.
     */
    private String orderStatus;
    private String auditStatus;
    private String goodsName;
    private String goodsPrice;
    /**
     * goodsCount is the quantity of this row's goods line. orderCount is the whole order's item
     * count, so the two can differ.
     */
    private String goodsCount;
    private String orderCount;
    private String linkName;
    private String phone;
    private String address;
    private String payTime;
    private String refundTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCountAct() {
        return countAct;
    }

    public String getAcName() {
        return acName;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
