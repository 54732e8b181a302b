package com.dortatix.yanzhengqi.interfac;

/**
 * 这是我们的主界面的interfac
 * */

public interface InterfaceCommit {

	/**
	 * 需要第二个参数来进行区分
	 * */
	void setClassListner(String index, int type);
	
}
