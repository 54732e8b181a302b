/*
 * Settle-list request parameters: paging defaults to page 1 with size 10, userId defaults to
 * empty, and the rest start null.
 */
package com.dortatix.yanzhengqi.mobles;

public class GetSettleListReq {

	public String merchantId;
	public String pageNo = "1";
	public String pageSize = "10";
	public String start;
	public String end;
	public String paymentStatus;
	public String userId = "";
	public String payType;
	public String version;
	
}
