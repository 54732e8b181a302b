/*
 * Response wrapper carrying one GoodsMapBean via getData and setData, alongside ModelBase's result
 * code.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GoodsMapBean;

public class GoodsMapModel extends ModelBase {

	private GoodsMapBean data;

	public GoodsMapBean getData() {
		return data;
	}

	public void setData(GoodsMapBean data) {
		this.data = data;
	}
}
