/*
 * Stores the login account and a save-account flag in a private SharedPreferences file named after
 * the package plus "_preferences". The name matches the file used by Android's default shared
 * preferences. Reads fall back to an empty string or false when nothing is stored. Writes use
 * commit, which writes to disk synchronously and returns a success flag that is ignored here.
 */
package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
	private static MyPreference preference = null;
	private static final String LOGIN_NAME = "loginName";
	private static final String IS_SAVE_NAME = "isSaveName";
	
	private String packageName = "";
	private SharedPreferences sharedPreference;

	public MyPreference(Context context) {
		packageName = context.getPackageName()
				+ "_preferences";
		sharedPreference = context.getSharedPreferences(packageName,
				Context.MODE_PRIVATE);
		
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; only the first context is
	 * used, and later ones are ignored.
	 */
	public static synchronized MyPreference getInstance(Context context) {
		if (preference == null)
			preference = new MyPreference(context);
		return preference;
	}


	/**
	 * 获取登录账号
	 * 
	 * @return
	 */
	public String getLoginName() {
		// Returns an empty string if no account name has been saved.
		return sharedPreference.getString(LOGIN_NAME, "");
	}
	/**
	 * 保存登录账号
	 * @param username
	 */
	public void SetLoginName(String username) {
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(LOGIN_NAME, username);
		editor.commit();
	}
	
	public boolean IsSaveName() {
		// Defaults to false until SetIsSaveName stores a value.
		return sharedPreference.getBoolean(IS_SAVE_NAME, false);
	}
	
	public void SetIsSaveName(Boolean isSave) {
		
		SharedPreferences.Editor edit = sharedPreference.edit();
		edit.putBoolean(IS_SAVE_NAME, isSave);
		edit.commit();
	}
	
	
}
