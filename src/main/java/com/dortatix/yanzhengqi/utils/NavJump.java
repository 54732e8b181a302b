package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.content.Intent;

import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MicrocodeActitity;
import com.dortatix.yanzhengqi.activity.newpackage.SetPassWordActivity;

public class NavJump {

	/**
	 * Each call starts a new activity with no flags; a non-Activity context would need
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void openMicrocodeActitity(Context mContext){
		Intent intent = new Intent(mContext,MicrocodeActitity.class);
		mContext.startActivity(intent);
	}
	public static void openExitSignActivity(Context mContext){
		Intent intent = new Intent(mContext,LoginActitity.class);
		mContext.startActivity(intent);
	}
	public static void openSetPasswordActivity(Context mContext){
		Intent intent = new Intent(mContext,SetPassWordActivity.class);
		mContext.startActivity(intent);
	}
}
