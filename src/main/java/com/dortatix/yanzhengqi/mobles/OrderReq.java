/*
 * Serializable request wrapping one NewGoodsOrderBean in goodsOrderInfo.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;

import java.io.Serializable;

public class OrderReq implements Serializable{
    public NewGoodsOrderBean goodsOrderInfo;
}
