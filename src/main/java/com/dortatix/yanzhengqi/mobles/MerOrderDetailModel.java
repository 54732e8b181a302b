/*
 * Response wrapper carrying one MerOrderDetailBean, read through getData and replaced whole
 * through setData.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MerOrderDetailBean;

public class MerOrderDetailModel extends ModelBase {

	private MerOrderDetailBean data;

	public MerOrderDetailBean getData() {
		return data;
	}

	public void setData(MerOrderDetailBean data) {
		this.data = data;
	}
}
