package com.dortatix.yanzhengqi.interfac;

/**
 * 这是动态刷新结算界面的时候的interface
 * */

public interface SettleDocChange {

	/**
	 * 你要传递的是数字
	 * 筛选的数字，这里是必传项
	 * */
	void setSettleChange(String index);
	
}
