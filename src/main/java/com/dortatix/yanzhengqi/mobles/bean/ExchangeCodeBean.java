package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

/**
 * A redeemed exchange code, handed to the success screen in an Intent.
 */
public class ExchangeCodeBean implements Serializable {
    /**
     * The bean travels as an Intent extra, so every field must stay serializable, as these strings
     * are.
     */
    private String imgUrl;
    private String acttime;
    private String goodName;
    private String price;
    /**
     * ticketnNo matches the reply's key name; renaming the field would stop Gson from filling it.
     */
    private String ticketnNo;
    private String merchantName;
    private String startTime;
    private String endTime;
    private String orderNo;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActtime() {
        return acttime;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getPrice() {
        return price;
    }

    public String getTicketnNo() {
        return ticketnNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
