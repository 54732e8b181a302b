/*
 * Response wrapper exposing the MsgCountBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MsgCountBean;

public class MessageCount extends ModelBase {
	
	public MsgCountBean data;

}
