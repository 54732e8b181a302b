/*
 * Payload object holding a list of MessageBean in messList. It also declares a nested MenyInfo
 * type whose string fields describe a single message record.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MessageBean;

import java.io.Serializable;
import java.util.List;

public class MessageMoble {

	public List<MessageBean> messList;

	/**
	 * Returns messList itself, whatever the method name suggests, so changes to the returned list
	 * also change this object.
	 */
	public List<MessageBean> getMerList() {
		return messList;
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing MessageMoble; every
	 * amount field is a string and must be parsed before any arithmetic.
	 */
	public class MenyInfo implements Serializable {
		public String id;// 编号
		public String merchant_id;// 商户号
		public String mer_name;// 商户名称
		public String title;// 标题
		public String tid;//终端号
		public String content;// 值
		public String create_date;// 创建日期
		public String create_time;// 创建时间
		public String read_status;// 是否已读（是否已读（0：未读，1：已读）
		public String pay_type;// 0微信 1支付宝
		public String cashier_id;// 收银员
		public String cashier_name;//收银员姓名
		public String user_name;//用户名称
		public String order_no;
		public String discount_amount;//实际付款金额
		public String amount;//付款金额
		public String pay_user;
		public String js_amount;
		public String h_amount;
		public String v_amount;
		public String zh_amount;
		public String y_amount;
		public String pay_channel;

	}
}
