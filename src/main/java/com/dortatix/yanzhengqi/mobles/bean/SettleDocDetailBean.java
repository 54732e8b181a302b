/*
 * Holds the settlement detail of one order as plain strings, read only through getters. Nothing in
 * the class sets, converts or checks a field, so each value is whatever the code that fills the
 * bean put there, and any field may be null. Amounts and times stay as text: a caller doing
 * arithmetic or date handling must parse them and deal with null or malformed values itself.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.util.List;

/**
 * Settlement detail of one order (goods or merchant order).
 */
public class SettleDocDetailBean {
    /**
     * No setters or constructor exist, so a value can only get in through code outside this class
     * that writes the private fields.
     */
    private String orderNo;
    private String payType;
    /**
     * Like every amount below, this is stored and returned as text exactly as received, with no
     * rounding or currency handling here.
     */
    private String amount;
    private String zbuy;
    private String zamount;
    private String activityStr;
    private String goodsType;
    private String linkName;
    private String phone;
    private String address;
    private String bak;
    private String expressCompany;
    private String expressNo;
    /**
     * Has no default value, so it stays null unless filled; callers should check before iterating.
     */
    private List<GoodsSettleInfo> goodsInfo;
    private String total;
    private String freight;
    private String discountAmount;
    private String yfAmount;
    private String hAmount;
    private String yAmount;
    private String vAmount;
    private String servceAmountSum;
    private String pjzfAmount;
    private String jffxAmount;
    private String pjdlAmount;
    private String h5zfAmount;
    private String h5jffxAmount;
    private String shcdAmount;
    private String discountMerchantAmount;
    private String bpAmount;
    private String settlementAmount;
    private String payUserInfo;
    private String ptypeStr;
    /**
     * Times are kept as raw strings; this class fixes no format or time zone for them.
     */
    private String orderTime;
    private String payTime;
    private String sendTime;
    private String confirmTime;
    private String refundTime;
    private String jsAmount;
    private String moid;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getAmount() {
        return amount;
    }

    public String getZbuy() {
        return zbuy;
    }

    public String getZamount() {
        return zamount;
    }

    public String getActivityStr() {
        return activityStr;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes what every
     * other holder of this bean sees.
     */
    public List<GoodsSettleInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public String getTotal() {
        return total;
    }

    public String getFreight() {
        return freight;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getYfAmount() {
        return yfAmount;
    }

    /**
     * This getter and the next two keep the field's lowercase first letter after "get", so any
     * code that finds getters by name must use these spellings.
     */
    public String gethAmount() {
        return hAmount;
    }

    public String getyAmount() {
        return yAmount;
    }

    public String getvAmount() {
        return vAmount;
    }

    public String getServceAmountSum() {
        return servceAmountSum;
    }

    public String getPjzfAmount() {
        return pjzfAmount;
    }

    public String getJffxAmount() {
        return jffxAmount;
    }

    public String getPjdlAmount() {
        return pjdlAmount;
    }

    public String getH5zfAmount() {
        return h5zfAmount;
    }

    public String getH5jffxAmount() {
        return h5jffxAmount;
    }

    public String getShcdAmount() {
        return shcdAmount;
    }

    public String getDiscountMerchantAmount() {
        return discountMerchantAmount;
    }

    public String getBpAmount() {
        return bpAmount;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getPayUserInfo() {
        return payUserInfo;
    }

    public String getPtypeStr() {
        return ptypeStr;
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

    public String getJsAmount() {
        return jsAmount;
    }

    public String getMoid() {
        return moid;
    }
}
