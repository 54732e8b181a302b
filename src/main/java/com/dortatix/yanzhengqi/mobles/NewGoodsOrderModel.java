/*
 * Response wrapper whose data is a NewGoodsOrderList, so the orders sit at
 * getData().getGoodsOrderList().
 */
package com.dortatix.yanzhengqi.mobles;

public class NewGoodsOrderModel extends ModelBase {

    private NewGoodsOrderList data;

    public NewGoodsOrderList getData() {
        return data;
    }

    public void setData(NewGoodsOrderList data) {
        this.data = data;
    }
}
