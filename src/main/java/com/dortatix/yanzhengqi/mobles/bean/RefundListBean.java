/*
 * Wraps a list of GoodsRefundBean as goodsOrderList. The getter returns the stored list itself,
 * which is null until set.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.util.List;

public class RefundListBean {
    private List<GoodsRefundBean> goodsOrderList;

    public List<GoodsRefundBean> getGoodsOrderList() {
        return goodsOrderList;
    }

    public void setGoodsOrderList(List<GoodsRefundBean> goodsOrderList) {
        this.goodsOrderList = goodsOrderList;
    }
}
