/*
 * Holds one record's order number, order type, goods type, activity, payment and time fields as a
 * mutable JavaBean of Strings with plain getters and setters. Nothing is validated, and unset
 * fields stay null.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class NewSettleDocBean {
    private String orderNo;
    private String orderType;
    private String goodsType;
    private String activityStr;
    private String activityName;
    private String confluence;
    /**
     * The accessors keep the lower-case p, as getpTypeStr and setpTypeStr. Anything that binds by
     * accessor name must match that exact spelling, and renaming them changes the derived property
     * name.
     */
    private String pTypeStr;
    private String payType;
    /**
     * Both times are stored as text in whatever format they were set in. No order between creation
     * time and refund time is checked.
     */
    private String createTime;
    private String refundTime;
    private String zbuy;


    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }


    public String getActivityStr() {
        return activityStr;
    }

    public void setActivityStr(String activityStr) {
        this.activityStr = activityStr;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }


    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getConfluence() {
        return confluence;
    }

    public void setConfluence(String confluence) {
        this.confluence = confluence;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getpTypeStr() {
        return pTypeStr;
    }

    public void setpTypeStr(String pTypeStr) {
        this.pTypeStr = pTypeStr;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getZbuy() {
        return zbuy;
    }

    public void setZbuy(String zbuy) {
        this.zbuy = zbuy;
    }
}
