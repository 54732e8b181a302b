/*
 * Serializable line of goods data with private string fields behind plain getters and setters and
 * a toString that prints all thirteen of them. Every value, ids and counts included, is a String,
 * so a number such as 4 from the samples beside the fields arrives as text and callers must parse
 * it before any sum. Lists of it are held by GoodsMapBean and GoodsOrderInfo.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

public class GoodsInfoListBean implements Serializable {
    private String buynum;//4,
    private String cartId;// 4,
    private String freight;// 0,
    private String goodsId;// 6962,
    private String goodsName;// "卫生纸",
    /**
     * The sample beside it shows null, so getGoodsNum can return null and callers should check
     * before parsing.
     */
    private String goodsNum;// null,
    private String goodsSkuInfoId;// "6963",
    private String goodsSkuInfoImg;// "27fd70217fac4e37aafef18e6656dc4d.jpg",
    private String goodsSkuInfoStr;// "颜色:金色",
    /**
     * Reached only as getMemberPrive and setMemberPrive; any code reading it by name must use this
     * exact spelling.
     */
    private String memberPrive;
    private String goodsSkuUrl;//规格地址
    private String goodsPrice;//售价
    private String goodsCount;//库存

    /**
     * These accessors do no checks, trimming or copying; a setter stores null or an empty string
     * just as given.
     */
    public String getGoodsSkuUrl() {
        return goodsSkuUrl;
    }

    public void setGoodsSkuUrl(String goodsSkuUrl) {
        this.goodsSkuUrl = goodsSkuUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsSkuInfoId() {
        return goodsSkuInfoId;
    }

    public void setGoodsSkuInfoId(String goodsSkuInfoId) {
        this.goodsSkuInfoId = goodsSkuInfoId;
    }

    public String getGoodsSkuInfoImg() {
        return goodsSkuInfoImg;
    }

    public void setGoodsSkuInfoImg(String goodsSkuInfoImg) {
        this.goodsSkuInfoImg = goodsSkuInfoImg;
    }

    public String getGoodsSkuInfoStr() {
        return goodsSkuInfoStr;
    }

    public void setGoodsSkuInfoStr(String goodsSkuInfoStr) {
        this.goodsSkuInfoStr = goodsSkuInfoStr;
    }

    public String getMemberPrive() {
        return memberPrive;
    }

    public void setMemberPrive(String memberPrive) {
        this.memberPrive = memberPrive;
    }

    /**
     * Prints the fields in declaration order, each string in single quotes; an unset field shows
     * as the text null, for example goodsNum='null', so a null cannot be told from the string null
     * in this output.
     */
    @Override
    public String toString() {
        return "GoodsInfoListBean{" +
                "buynum='" + buynum + '\'' +
                ", cartId='" + cartId + '\'' +
                ", freight='" + freight + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", goodsSkuInfoId='" + goodsSkuInfoId + '\'' +
                ", goodsSkuInfoImg='" + goodsSkuInfoImg + '\'' +
                ", goodsSkuInfoStr='" + goodsSkuInfoStr + '\'' +
                ", memberPrive='" + memberPrive + '\'' +
                ", goodsSkuUrl='" + goodsSkuUrl + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                '}';
    }
}
