/*
 * Response wrapper exposing a single RecevingBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.RecevingBean;

public class ReceivingMoble extends ModelBase {

	public RecevingBean data;
}
