/*
 * Response wrapper exposing a single MessageUsedBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MessageUsedBean;

public class MessageUsedMoble extends ModelBase {
	
	public MessageUsedBean data;
}
