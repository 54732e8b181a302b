/*
 * Response wrapper adding a list of DeliverBean in data to ModelBase's result code and message.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.DeliverBean;

import java.util.List;

public class DeliverModel extends ModelBase {

	private List<DeliverBean> data;

	public List<DeliverBean> getData() {
		return data;
	}

	public void setData(List<DeliverBean> data) {
		this.data = data;
	}
}
