/*
 * Response wrapper carrying one GoodsOrderBean through its accessors, together with the inherited
 * result code and message.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GoodsOrderBean;

public class GoodsOrderModel extends ModelBase {

	private GoodsOrderBean data;

	public GoodsOrderBean getData() {
		return data;
	}

	public void setData(GoodsOrderBean data) {
		this.data = data;
	}
}
