/*
 * Holds an order summary for one merchant, its id, name, order count and amount total, as strings
 * with plain accessors; the amount sample beside it reads 6.0, so callers parse it as a decimal,
 * not as an int.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class HomeOrderBean {
    private String amountTotal;// ":6.0,
    private String merchantId; //商家编号
    private String merchantName;//商家名称
    private String endDate;//结束日期
    private String orderCount;// 6,
    private String startDate;//开始日期

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
