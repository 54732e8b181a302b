/*
 * Response wrapper carrying one RefundListBean through getData and setData, plus the inherited
 * result fields.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.RefundListBean;

public class RefundListModel extends ModelBase {

	private RefundListBean data;

	public RefundListBean getData() {
		return data;
	}

	public void setData(RefundListBean data) {
		this.data = data;
	}
}
