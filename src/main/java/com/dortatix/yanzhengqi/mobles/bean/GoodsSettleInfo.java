package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One goods line of a settled goods order; pic is an image path on the image host.
 */
public class GoodsSettleInfo {
    private String price;
    private String orderCount;
    private String goodsName;
    /**
     * pic is only a path; the image host's address must be put in front of it to load the image.
     */
    private String pic;

    public String getPrice() {
        return price;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPic() {
        return pic;
    }
}
