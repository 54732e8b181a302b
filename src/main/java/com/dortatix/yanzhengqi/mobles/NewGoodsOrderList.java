/*
 * Plain holder, not a ModelBase subclass, for goodsOrderList, a list of NewGoodsOrderBean;
 * NewGoodsOrderModel wraps it as its data payload.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;

import java.util.List;

public class NewGoodsOrderList {

    private List<NewGoodsOrderBean> goodsOrderList;

    public List<NewGoodsOrderBean> getGoodsOrderList() {
        return goodsOrderList;
    }

    public void setGoodsOrderList(List<NewGoodsOrderBean> goodsOrderList) {
        this.goodsOrderList = goodsOrderList;
    }
}
