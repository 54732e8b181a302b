/*
 * Response wrapper exposing a single GetAdvanceBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GetAdvanceBean;

public class GetAdvanceModel extends ModelBase {

	public GetAdvanceBean data;
}
