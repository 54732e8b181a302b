/*
 * Base response: isSuccess is true when resultCode equals "0" and isLoginFlag when it equals
 * "100030"; a null code makes both false.
 */
package com.dortatix.yanzhengqi.mobles;

public class ModelBase {

	public String resultCode;

	public String resultMsg;

	public boolean isSuccess() {
		return "0".equals(resultCode);
	}

	/**
	 * 是否需要登录
	 * */
	public boolean isLoginFlag() {

		return "100030".equals(resultCode);

	}
	

	public interface OnResult {
		void OnListener(ModelBase resule);
	}

}
