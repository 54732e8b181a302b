/*
 * Shared constants: Intent extra keys, tab indexes, order status codes and settlement type codes.
 * Several of the string codes share values, so a value alone cannot tell which constant it came
 * from.
 */
package com.dortatix.yanzhengqi.utils;

public class KeyConstans {

	/**
	 * =================================>消息列表和订单详情
	 */
	/*---------------过去显示数据Intent标记--------------*/
	public static final String FROM_MESSAGE = "from_message";
	/*---------------订单详情Intent标记--------------*/
	public static final String FROM_ORDER = "from_order";
	/*---------------标记订单从某个页面进入退款页面--------------*/
	public static final String FROM_REFUND = "from_refund";
	/*---------------标记一级类目--------------*/
	public static final String FROM = "merchant_detail_from";
	/*-----------返回首页和跳转列表---------------*/
	public static final int FLAG_HOME_TABLE = 0;
	/**
	 * Tab indexes run 0 to 3 in order: home, message, order and settlement.
	 */
	public static final int FLAG_MESSAGE_TABLE = 1;
	public static final int FLAG_ORDER_TABLE = 2;
	public static final int FLAG_JIESUAN_TABLE = 3;
	/*---------------待发货订单标记--------------*/
	public static final String FLAG_ORDER_WAIT_SEND = "1";
	/*---------------待收货订单标记--------------*/
	public static final String FLAG_ORDER_WAIT_RECEVIE = "2";
	/*---------------已完成订单标记--------------*/
	public static final String FLAG_ORDER_SUCESS = "3";
	/*---------------订单默认页标记--------------*/
	public static final String FLAG_DEFAULT_PAGE = "1";


	/*---------------结算日志 店铺结算标记--------------*/
	public static final String H5_SETTLE = "1";
	/**
	 * Settlement codes are the strings "1" to "3", not ints, and "1" also equals
	 * FLAG_ORDER_WAIT_SEND and FLAG_DEFAULT_PAGE.
	 */
	public static final String APP_SETTLE = "2";
	public static final String GOODS_SETTLE = "3";

	/*---------------首页到付标记-美食娱乐和超级商场--------------*/
	public static final String END_TIME = "endtime";
	/**
	 * Extra keys for the start and end times of a selected range.
	 */
	public static final String START_TIME = "starttime";
	public static final String HOME_PAY_TYPE = "homePayType";
	public static final String HOME_PAY_TYPE_NAME = "goods_pType_name";

	/**
	 * Keys for flags marking whether an item is a merchant or a product.
	 */
	public static final String IS_MERCHANT = "isMerChant";
	public static final String IS_GOODS = "isGoods";
	public static final String IS_MER_GOODS = "isMerOrGoods";//是否是商品或者商户

	/**
	 * Extra key under which a scan result is passed.
	 */
	public static final String KEY_SCAN_RESULT = "SCAN_RESULT";


}
