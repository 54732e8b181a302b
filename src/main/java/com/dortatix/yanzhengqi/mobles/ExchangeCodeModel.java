/*
 * Response wrapper carrying one ExchangeCodeBean through getData and setData; data starts out
 * null.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.ExchangeCodeBean;

public class ExchangeCodeModel extends ModelBase {

	private ExchangeCodeBean data;

	public ExchangeCodeBean getData() {
		return data;
	}

	public void setData(ExchangeCodeBean data) {
		this.data = data;
	}
}
