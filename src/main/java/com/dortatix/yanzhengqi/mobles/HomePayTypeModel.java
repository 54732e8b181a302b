/*
 * Response wrapper carrying one HomePayTypeBean through getData and setData, plus the inherited
 * result fields.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.HomePayTypeBean;

public class HomePayTypeModel extends ModelBase {

	private HomePayTypeBean data;

	public HomePayTypeBean getData() {
		return data;
	}

	public void setData(HomePayTypeBean data) {
		this.data = data;
	}
}
