/*
 * Holds the details of one after-sales refund as a mutable JavaBean. It covers identifiers and
 * times, audit status and remarks, cause, freight number, several price fields, a URL, payment
 * type and the remaining audit time. Every field is a String with a plain getter and setter, so
 * nothing is parsed or checked, and unset fields stay null. Codes and their display names sit side
 * by side, and the bean does not keep the two in step.
 */
package com.dortatix.yanzhengqi.mobles.bean;

/**
 * 售后详情
 */
public class RefundInfoBean {
    private String refundNo;
    private String applyTime;
    private String auditRemark;
    private String auditStatus;

    /**
     * refundCause and refundCauseName are set independently. Changing the code does not update the
     * name, so callers must set both together.
     */
    private String refundCause;
    private String refundCauseName;
    private String freightNo;
    private String refundRemark;

    /**
     * The price fields are text with no fixed scale or currency, so any total must be computed by
     * the caller after parsing each one.
     */
    private String sfPrice;
    /**
     * The URL is kept as a raw string and is not parsed or checked as a URL.
     */
    private String refundUrl;
    private String refundType;
    /**
     * payType and payTypeName are paired the same way as the refund cause, and each is set on its
     * own.
     */
    private String payType;
    private String payTypeName;
    private String yuPrice;
    private String yedkPrice;
    private String skfxPrice;
    private String yhjName;
    /**
     * The remaining audit time is split over two fields, and nothing here keeps the two consistent
     * or combines them into one value.
     */
    private String auditLimitDay;//审核的剩余天数
    private String auditLimitTime;//审核的剩余时间
    public String getAuditLimitDay() {
        return auditLimitDay;
    }

    public void setAuditLimitDay(String auditLimitDay) {
        this.auditLimitDay = auditLimitDay;
    }

    public String getAuditLimitTime() {
        return auditLimitTime;
    }

    public void setAuditLimitTime(String auditLimitTime) {
        this.auditLimitTime = auditLimitTime;
    }

    public String getSfPrice() {
        return sfPrice;
    }

    public void setSfPrice(String sfPrice) {
        this.sfPrice = sfPrice;
    }


    public String getRefundUrl() {
        return refundUrl;
    }

    public void setRefundUrl(String refundUrl) {
        this.refundUrl = refundUrl;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getYuPrice() {
        return yuPrice;
    }

    public void setYuPrice(String yuPrice) {
        this.yuPrice = yuPrice;
    }

    public String getYedkPrice() {
        return yedkPrice;
    }

    public void setYedkPrice(String yedkPrice) {
        this.yedkPrice = yedkPrice;
    }

    public String getSkfxPrice() {
        return skfxPrice;
    }

    public void setSkfxPrice(String skfxPrice) {
        this.skfxPrice = skfxPrice;
    }

    public String getYhjName() {
        return yhjName;
    }

    public void setYhjName(String yhjName) {
        this.yhjName = yhjName;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public String getRefundCauseName() {
        return refundCauseName;
    }

    public void setRefundCauseName(String refundCauseName) {
        this.refundCauseName = refundCauseName;
    }

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }
}
