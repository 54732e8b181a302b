/*
 * Shows the about screen under a custom title bar whose only active control, the left back button,
 * closes the activity. A main-thread Handler drives an update check: sendMessage opens a progress
 * dialog and, from a new thread, queues message 1 with a one-second delay. handleMessage turns
 * that message into a dialog saying the app is already up to date, and either of its buttons
 * closes the progress dialog. onDestroy drops any pending message 1 so no dialog is built after
 * the activity is gone.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.utils.DialogUtil;

public class AboutActitity extends Activity implements OnClickListener{

	private Context mContext;
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_left)
	Button mLeft;
	@ViewInject(R.id.btn_right)
	Button mRight;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform refuses window features once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_actitity);
		mContext = this;
		// Fills the @ViewInject fields from the layout just set; until this runs the title bar
		// views are null, so initTitleBar has to come after it.
		ViewUtils.inject(this);
		initTitleBar();
	}
	
	public void initTitleBar(){
		mTitle.setText("关于");
		setLeftBtnRes(R.drawable.icon_back);
		mRight.setVisibility(View.INVISIBLE);
		mLeft.setOnClickListener(this);
	}
	
	 
	public void setLeftBtnRes(int id) {
		Drawable leftDrawable = getResources().getDrawable(id);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// to its minimum size first.
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		mLeft.setCompoundDrawables(leftDrawable, null, null, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;

		default:
			break;
		}
	}
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int key = msg.what;
			switch (key) {
			case 1:
				showUpdataDialog();
				break;

			default:
				break;
			}
		}
		
	};
	
	//模拟检查是否有更新
	private void sendMessage(){
		DialogUtil.showProgressDialog(this);
		new Thread(new Runnable(){
			@Override
			public void run() {
				// The Handler was created on the main thread, so the message is queued on the main
				// looper and showUpdataDialog runs on the UI thread one second later, even though
				// this call comes from a worker thread.
				handler.sendEmptyMessageDelayed(1,1000);
			}
		}).start();
	}
	
	//提示当前已是最高版本
	private void showUpdataDialog(){
		new AlertDialog.Builder(this).setTitle("提示").setMessage("当前已是最高版本")
		.setPositiveButton("确认", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				DialogUtil.cancelProgressDialog();
			}
			
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DialogUtil.cancelProgressDialog();
			}
		}).show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeMessages(1);
	}
	
	
}
