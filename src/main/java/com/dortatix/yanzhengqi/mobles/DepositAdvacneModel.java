/*
 * Response wrapper exposing a single DepositAdvacneBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.DepositAdvacneBean;

public class DepositAdvacneModel extends ModelBase {

	public DepositAdvacneBean data;
}
