/*
 * Reply model whose public data field holds a list of Settle records, each a flat set of public
 * string fields, most of them named as amounts.
 */
package com.dortatix.yanzhengqi.mobles;

import java.io.Serializable;
import java.util.List;

public class SettleModel extends ModelBase
{

	public List<Settle> data;

	/**
	 * Every value, amounts and counts included, is kept as a String, so callers parse any number
	 * themselves before doing arithmetic.
	 */
	public class Settle implements Serializable
	{
		public String amount;
		public String cashierName;
		public String contractNo;
		public String createTime;
		public String discountAmount;
		public String discountMerchantAmount;
		public String fxCashMerchantAmount;
		public String h5jffxAmount;
		public String h5zfAmount;
		public String hAmount;
		public String jffxAmount;
		public String jsAmount;
		public String payType;
		public String payTypeNum;
		public String pjdlAmount;
		public String pjzfAmount;
		public String settlementAmount;
		public String vAmount;
		public String yAmount;
		public String yfAmount;
	}
}
