/*
 * Serializable order record holding totals, merchant and contact strings plus a list of
 * GoodsInfoListBean items. Each field is reached through a plain getter and setter, and toString
 * prints all of them. Every amount, count and status is a String, so code comparing orderStatus
 * must compare text such as "2", not an int, and must parse totals before any arithmetic.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderInfo implements Serializable {
    /**
     * The samples beside these fields, 5 and 1, are numbers in the reply but text here, so parse
     * them before multiplying or summing.
     */
    private String orderFxPrice;// ":5,
    private String orderFxRatio;// ":1,
    private String orderNo;// ":"1000120150924182615402",
    private String orderSumCount;// 4,
    private String orderSumPrice;// 醋 * 4盒  20元
    private String orderYfPrice;// 0,
    private String merId;// 商家id
    private String merchantName;//商家名称
    /**
     * Stored and returned by reference; callers who change the list returned by getGoodsList
     * change this order too.
     */
    private List<GoodsInfoListBean> goodsList;
    /**
     * Compared by string value only, so a status of "2" matches "2" but not " 2" or "02".
     */
    private String orderStatus;  //订单状态  1待支付，2待发货，3已发货，4配送中（用户点击确认收货变成已完成）5已完成,6退货,7换货 0待发货
    private String linkName;//联系人
    private String phone;
    private String address;

    /**
     * No accessor in this class validates, trims or parses; a null or empty contact value is
     * stored and returned unchanged.
     */
    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<GoodsInfoListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsInfoListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getOrderFxPrice() {
        return orderFxPrice;
    }

    public void setOrderFxPrice(String orderFxPrice) {
        this.orderFxPrice = orderFxPrice;
    }

    public String getOrderFxRatio() {
        return orderFxRatio;
    }

    public void setOrderFxRatio(String orderFxRatio) {
        this.orderFxRatio = orderFxRatio;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSumCount() {
        return orderSumCount;
    }

    public void setOrderSumCount(String orderSumCount) {
        this.orderSumCount = orderSumCount;
    }

    public String getOrderSumPrice() {
        return orderSumPrice;
    }

    public void setOrderSumPrice(String orderSumPrice) {
        this.orderSumPrice = orderSumPrice;
    }

    public String getOrderYfPrice() {
        return orderYfPrice;
    }

    public void setOrderYfPrice(String orderYfPrice) {
        this.orderYfPrice = orderYfPrice;
    }

    /**
     * goodsList is printed first, ahead of the price fields, through each GoodsInfoListBean's own
     * toString, so one order's text grows with its item count; a null list prints as
     * goodsList=null.
     */
    @Override
    public String toString() {
        return "GoodsOrderInfo{" +
                "goodsList=" + goodsList +
                ", orderFxPrice='" + orderFxPrice + '\'' +
                ", orderFxRatio='" + orderFxRatio + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderSumCount='" + orderSumCount + '\'' +
                ", orderSumPrice='" + orderSumPrice + '\'' +
                ", orderYfPrice='" + orderYfPrice + '\'' +
                ", merId='" + merId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", linkName='" + linkName + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
