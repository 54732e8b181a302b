package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One row of the merchant's exchange-code history.
 */
public class GoodsPiaoTicketBean {
    /**
     * Values stay strings, so price and the times are not parsed here.
     */
    private String imgUrl;
    private String goodName;
    private String price;
    private String startTime;
    private String endTime;
    /**
     * Field names match the reply's keys, so ticketnNo and actTime must keep this spelling.
     */
    private String ticketnNo;
    private String merchantName;
    private String actTime;
    private String actMerUser;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTicketnNo() {
        return ticketnNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getActTime() {
        return actTime;
    }

    public String getActMerUser() {
        return actMerUser;
    }
}
