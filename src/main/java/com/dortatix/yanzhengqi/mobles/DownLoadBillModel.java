/*
 * Response wrapper exposing a single DownLoadBillBean payload in public field data.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.DownLoadBillBean;

public class DownLoadBillModel extends ModelBase {

	public DownLoadBillBean data;
}
