/*
 * Holds a list of IconBean; it does not extend ModelBase, so it has no result code.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.IconBean;

import java.util.List;

public class IconModel{

	public List<IconBean> data;
}
