/*
 * Response wrapper whose data is a list of GoodsPiaoTicketBean; getData returns the stored list
 * itself, not a copy.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GoodsPiaoTicketBean;

import java.util.List;

public class GoodsPiaoTicketModel extends ModelBase {

	private List<GoodsPiaoTicketBean> data;

	public List<GoodsPiaoTicketBean> getData() {
		return data;
	}

	public void setData(List<GoodsPiaoTicketBean> data) {
		this.data = data;
	}
}
