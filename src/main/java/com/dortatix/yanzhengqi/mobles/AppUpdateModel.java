/*
 * Lazily created singleton: getInstance builds the one instance on its first call and returns that
 * same instance afterwards, with data holding an AppUpdateParam.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.AppUpdateParam;

/**
 * 软件更新
 * */

public class AppUpdateModel extends ModelBase {
	
	private static AppUpdateModel sInstance;
	
	public AppUpdateParam data;
	
	private AppUpdateModel(){}
	
	public static AppUpdateModel getInstance() {
		if(sInstance == null) {
			sInstance = new AppUpdateModel();
		}
		return sInstance;
	}

}
