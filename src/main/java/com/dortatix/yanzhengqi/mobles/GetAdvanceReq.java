/*
 * Request fields start, end and merchantId, all strings with no defaults.
 */
package com.dortatix.yanzhengqi.mobles;

public class GetAdvanceReq {

	public String start;
	public String end;
	public String merchantId;

}
