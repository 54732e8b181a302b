/*
 * Groups a list of GoodsOrderInfo orders with two address strings, accept and send, through plain
 * getters and setters. The list is stored and returned by reference, so changes made through
 * getGoodsOrderlist show up in this bean.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.util.List;

public class GoodsOrderBean {
    private  List<GoodsOrderInfo> goodsOrderlist;
    private String acceptAddress;
    private String sendAddress;

    public List<GoodsOrderInfo> getGoodsOrderlist() {
        return goodsOrderlist;
    }

    public void setGoodsOrderlist(List<GoodsOrderInfo> goodsOrderlist) {
        this.goodsOrderlist = goodsOrderlist;
    }

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public void setAcceptAddress(String acceptAddress) {
        this.acceptAddress = acceptAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }
}
