package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One row of the goods refund (after-sales) list.
 */
public class GoodsRefundBean {
    /**
     * Every field is the string the reply sends under the same name; renaming a field leaves it
     * null.
     */
    private String refundId;
    private String refundNo;
    private String countAct;
    private String acName;
    private String realPrice;
    private String orderStatus;
    /**
     * auditStatus, ifAudit and orderStatus are kept as raw codes, and nothing here maps them to
     * meanings.
     */
    private String auditStatus;
    private String ifAudit;
    private String goodsName;
    private String goodsPrice;
    private String goodsCount;
    /**
     * goodsCount and orderCount arrive as separate keys and are not checked against each other.
     */
    private String orderCount;
    private String linkName;
    private String phone;
    private String address;
    private String applyTime;

    public String getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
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

    public String getIfAudit() {
        return ifAudit;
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

    public String getApplyTime() {
        return applyTime;
    }
}
