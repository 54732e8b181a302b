package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a goods order, handed to the ship screens in an Intent.
 */
public class OrderDetailBean implements Serializable {
    private String refundId;
    private String orderNo;
    private String orderStatus;
    private String auditStatus;
    /**
     * auditStatus "0" marks a pending refund request, and Utils.setOrderStatus checks it ahead of
     * the shipping states.
     */
    private String ifAudit;
    private String xfPrice;
    private String countAct;
    private String acAmount;
    private String acName;
    private String goodsType;
    private String linkName;
    private String phone;
    private String address;
    private String bak;
    private String expressCompany;
    private String expressNo;
    /**
     * This has no initializer, so it is null when the response carries no list. Check for null
     * before iterating. GoodsInfoListBean must itself be Serializable, or putting this bean into
     * an Intent throws at runtime.
     */
    private List<GoodsInfoListBean> goodsList;
    /**
     * The price fields are the server's text and are not parsed or summed here.
     */
    private String total;
    private String freightPrice;
    private String yhPrice;
    private String yfPrice;
    private String xjdkPrice;
    private String yePrice;
    private String sfPrice;
    private String payUserName;
    private String payType;
    private String orderTime;
    private String payTime;
    private String sendTime;
    private String confirmTime;
    private String refundTime;

    public String getRefundId() {
        return refundId;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getXfPrice() {
        return xfPrice;
    }

    public String getCountAct() {
        return countAct;
    }

    public String getAcAmount() {
        return acAmount;
    }

    public String getAcName() {
        return acName;
    }

    public String getGoodsType() {
        return goodsType;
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

    public String getBak() {
        return bak;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<GoodsInfoListBean> getGoodsList() {
        return goodsList;
    }

    public String getTotal() {
        return total;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getYhPrice() {
        return yhPrice;
    }

    public String getYfPrice() {
        return yfPrice;
    }

    public String getXjdkPrice() {
        return xjdkPrice;
    }

    public String getYePrice() {
        return yePrice;
    }

    public String getSfPrice() {
        return sfPrice;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
