package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

/**
 * Detail of a merchant payment record, also handed to the print service in an Intent.
 */
public class MerOrderDetailBean implements Serializable {
    /**
     * All fields are Strings, so the whole object serializes for an Intent with nothing extra to
     * declare. Adding a field of a type that is not Serializable would break that.
     */
    private String orderNo;
    private String amount;
    private String pZbuy;
    private String pZbuyAmount;
    private String orderStatus;
    private String js_amount;
    private String discount_amount;
    private String yf_amount;
    private String h_amount;
    private String y_amount;
    private String v_amount;
    private String user_name;
    private String pay_type;
    private String orderTime;
    private String payTime;
    /**
     * refund_time keeps its snake_case name, and renaming the field would leave it null. Fields
     * that are missing from the response also stay null.
     */
    private String refund_time;
    private String moid;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getpZbuy() {
        return pZbuy;
    }

    public String getpZbuyAmount() {
        return pZbuyAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getJs_amount() {
        return js_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getYf_amount() {
        return yf_amount;
    }

    public String getH_amount() {
        return h_amount;
    }

    public String getY_amount() {
        return y_amount;
    }

    public String getV_amount() {
        return v_amount;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getMoid() {
        return moid;
    }
}
