/*
 * Response wrapper carrying one GoodsOrderDetailBean through getData and setData; data starts out
 * null until it is set.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GoodsOrderDetailBean;

public class GoodsOrderDetailModel extends ModelBase {

    private GoodsOrderDetailBean data;

    public GoodsOrderDetailBean getData() {
        return data;
    }

    public void setData(GoodsOrderDetailBean data) {
        this.data = data;
    }
}
