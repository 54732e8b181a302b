/*
 * Splash screen that stops push first and, after two seconds, opens the main screen if a stored
 * user has a merchant id, or the login screen otherwise. For a stored user it initialises push
 * again, resumes or stops it according to the saved push preference, and registers the user's
 * pushId as the alias, with mAliasCallback reporting the result. After either route the activity
 * finishes and the timer is cancelled.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class WelComeActivity extends BaseActivity {
	String TAG = "TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activit_welcome);

		//禁用极光推送
		JPushInterface.stopPush(this);

		// getUserBean() never returns null: with no stored bean it is an empty one, merId null.
		LogUtils.e("禁用极光2 UserPersist.getFirstInto()==" + UserPersist.getFirstInto() + "   " + UserPersist.getUserBean() + "  " + UserPersist.getUserBean().merId);
		LogUtils.e("进入这里1");
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer's background thread, not the UI thread.
				if((UserPersist.getUserBean() != null && UserPersist.getUserBean().merId  != null)) {//已保存登录用户
					JPushInterface.setDebugMode(true);
					JPushInterface.init(WelComeActivity.this);
					// The saved preference decides whether push is resumed, undoing the stopPush
					// in onCreate.
					if(UserPersist.getPush()){
						LogUtils.e("进入这里3");
						JPushInterface.resumePush(WelComeActivity.this);
					}else{
						LogUtils.e("进入这里4");
						JPushInterface.stopPush(WelComeActivity.this);
					}
					if(UserPersist.getUserBean() != null && UserPersist.getUserBean().pushId  != null){
						JPushInterface.setAliasAndTags(WelComeActivity.this, UserPersist.getUserBean().pushId, null,
								mAliasCallback);
						LogUtils.e("进入这里5");
					}

					startActivity(new Intent(WelComeActivity.this,MainActivity.class));//创建跳转
				}
				else{
					startActivity(new Intent(WelComeActivity.this,LoginActitity.class));//创建跳转
					LogUtils.e("进入这里2");
				}
				WelComeActivity.this.finish();
				// Cancelling ends the timer's thread once this one-shot task has run.
				timer.cancel();
			}
		};
		// The delay is 2000 ms, and nothing starts before it expires.
		timer.schedule(task,2000);
	}

	/**
	 * Only logs the outcome: code 0 as success, 6002 as a timeout, and any other code as an error.
	 * Nothing retries.
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
				case 0:
					logs = "Set tag and alias success";
					Log.i(TAG, logs);
					break;
				case 6002:
					logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
					Log.i(TAG, logs);
					break;
				default:
					logs = "Failed alias with errorCode = " + code;
					Log.e(TAG, logs);
			}
		}
	};

}
