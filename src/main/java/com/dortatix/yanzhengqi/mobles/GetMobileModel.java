/*
 * Response wrapper exposing a single GetMobileBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.GetMobileBean;

public class GetMobileModel extends ModelBase {

	public GetMobileBean data;
}
