/*
 * Response wrapper exposing a single GetSettlementStatusBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GetSettlementStatusBean;

public class GetSettlementStatusModel extends ModelBase {

	public GetSettlementStatusBean data;
}
