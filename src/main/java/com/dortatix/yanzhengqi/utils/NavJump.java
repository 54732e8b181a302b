/*
 * Starts one of the app's screens from a given Context. Each method builds an explicit Intent for
 * one activity class and calls startActivity. Three methods also pass String extras under "type"
 * and, for the capture results, "ticket_name"; the target screens must read those same keys. No
 * Intent flags are added, so callers should pass an Activity context: Android rejects starting an
 * activity from other contexts without FLAG_ACTIVITY_NEW_TASK. Each call pushes a new screen onto
 * the current task.
 */
package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.content.Intent;

import com.dortatix.yanzhengqi.activity.CaptureResultActivity;
import com.dortatix.yanzhengqi.activity.CapturefalseResultActivity;
import com.dortatix.yanzhengqi.activity.DataStatisticsActitity;
import com.dortatix.yanzhengqi.activity.MessageActivity;
import com.dortatix.yanzhengqi.activity.NumberVerActivity;
import com.dortatix.yanzhengqi.activity.ReceivingActivity;
import com.dortatix.yanzhengqi.activity.ResultActivity;
import com.dortatix.yanzhengqi.activity.VerificationRecordActivity;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MicrocodeActitity;
import com.dortatix.yanzhengqi.activity.newpackage.SetPassWordActivity;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;

public class NavJump {

	public static void openMicrocodeActitity(Context mContext){
		Intent intent = new Intent(mContext,MicrocodeActitity.class);
		mContext.startActivity(intent);
	}
	/**
	 * Opens LoginActitity; DialogUtil's login prompt relies on this.
	 */
	public static void openExitSignActivity(Context mContext){
		Intent intent = new Intent(mContext,LoginActitity.class);
		mContext.startActivity(intent);
	}
	public static void openSetPasswordActivity(Context mContext){
		Intent intent = new Intent(mContext,SetPassWordActivity.class);
		mContext.startActivity(intent);
	}
	public static void openCaptureActivity(Context mContext){
		Intent intent = new Intent(mContext,CaptureActivity.class);
		mContext.startActivity(intent);
	}
	public static void openNumberVerActivity(Context mContext){
		Intent intent = new Intent(mContext,NumberVerActivity.class);
		mContext.startActivity(intent);
	}
	public static void openMessageActivity(Context mContext){
		Intent intent = new Intent(mContext,MessageActivity.class);
		mContext.startActivity(intent);
	}
	public static void openDataStatisticsActitity(Context mContext){
		Intent intent = new Intent(mContext,DataStatisticsActitity.class);
		mContext.startActivity(intent);
	}
	public static void openVerificationActivity(Context mContext){
		Intent intent = new Intent(mContext,VerificationRecordActivity.class);
		mContext.startActivity(intent);
	}
	public static void openReceivingActivity(Context mContext){
		Intent intent = new Intent(mContext,ReceivingActivity.class);
		mContext.startActivity(intent);
	}
	/**
	 * The "type" extra is passed through as given, and may be null.
	 */
	public static void openResultActivity(Context mContext,String type){
		Intent intent = new Intent(mContext,ResultActivity.class);
		intent.putExtra("type", type);
		mContext.startActivity(intent);
	}
	/**
	 * The two capture result screens get the same pair of extras and differ only in the target
	 * activity.
	 */
	public static void openCaptureResultActivity(Context mContext,String ticket_name,String type){
		Intent intent = new Intent(mContext,CaptureResultActivity.class);
		intent.putExtra("ticket_name", ticket_name);
		intent.putExtra("type", type);
		mContext.startActivity(intent);
	}
	public static void openCapturefalseResultActivity(Context mContext,String ticket_name,String type){
		Intent intent = new Intent(mContext,CapturefalseResultActivity.class);
		intent.putExtra("ticket_name", ticket_name);
		intent.putExtra("type", type);
		mContext.startActivity(intent);
	}
}
