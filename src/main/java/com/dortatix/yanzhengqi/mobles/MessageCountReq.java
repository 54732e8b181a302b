/*
 * Request carrying only merchantId, a string that starts out null.
 */
package com.dortatix.yanzhengqi.mobles;

public class MessageCountReq {

	public String merchantId;
}
