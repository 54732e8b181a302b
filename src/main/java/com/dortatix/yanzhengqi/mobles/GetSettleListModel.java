/*
 * Response wrapper whose data is a list of SettleList rows. Each row describes one settlement
 * record with its merchant, start and end dates, settle cycle, person and bank fields, two
 * amounts, confluence and payment status, all kept as strings.
 */
package com.dortatix.yanzhengqi.mobles;

import java.io.Serializable;
import java.util.List;

public class GetSettleListModel extends ModelBase {

	public List<SettleList> data;

	/**
	 * Non-static inner class, so creating one with new requires an enclosing GetSettleListModel
	 * instance.
	 */
	public class SettleList implements Serializable {
		public String merchantId;
		public String merchantCname;
		public String startDate;
		public String endDate;
		public String settleDay; //本次交易结算周期
		public String personName;
		public String bankNo;
		public String openBank;
		public String pjAmount;
		public String h5Amount;
		public String confluence;
		public String paymentStatus;
		
		/**
		 * Lists every field in declaration order with each value in quotes; a null field prints as
		 * the text null.
		 */
		@Override
		public String toString() {
			return "SettleList{" +
					"merchantId='" + merchantId + '\'' +
					", merchantCname='" + merchantCname + '\'' +
					", startDate='" + startDate + '\'' +
					", endDate='" + endDate + '\'' +
					", settleDay='" + settleDay + '\'' +
					", personName='" + personName + '\'' +
					", bankNo='" + bankNo + '\'' +
					", openBank='" + openBank + '\'' +
					", pjAmount='" + pjAmount + '\'' +
					", h5Amount='" + h5Amount + '\'' +
					", confluence='" + confluence + '\'' +
					", paymentStatus='" + paymentStatus + '\'' +
					'}';
		}
	}
}
