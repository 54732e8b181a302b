package com.dortatix.yanzhengqi.mobles.bean;

/**
 * data of the goods order detail replies.
 */
public class GoodsOrderDetailBean {
    /**
     * Null when the reply carries no orderDetail object.
     */
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }
}
