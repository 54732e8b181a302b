package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One row of the merchant (face-to-face) payment records; orderStatus and pay_type are display text.
 */
public class MerOrderBean {
    /**
     * There are no setters, so reflection alone fills these fields. Keep every name as it is,
     * snake_case ones included, or the field stops being filled.
     */
    private String recordId;
    private String orderNo;
    private String orderStatus;
    /**
     * amount stays the server's text and is shown as received.
     */
    private String amount;
    private String orderTime;
    private String refund_time;
    private String pZbuy;
    private String pay_type;

    public String getRecordId() {
        return recordId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getpZbuy() {
        return pZbuy;
    }

    public String getPay_type() {
        return pay_type;
    }
}
