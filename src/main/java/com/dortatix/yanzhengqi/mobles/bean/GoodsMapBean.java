/*
 * Wraps a list of GoodsInfoListBean under goodsMap; the getter hands back the same list object,
 * not a copy.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.util.List;

public class GoodsMapBean {
    private List<GoodsInfoListBean> goodsMap;

    public List<GoodsInfoListBean> getGoodsMap() {
        return goodsMap;
    }

    public void setGoodsMap(List<GoodsInfoListBean> goodsMap) {
        this.goodsMap = goodsMap;
    }
}
