/*
 * Shows the result of a ticket verification: the ticket name passed in the intent, a back button
 * that closes the screen and a retry button. onCreate fills the views, reads the "type" extra and
 * wires the listeners. onClick uses that type to reopen the QR scan screen ("2") or the number
 * entry screen ("1") and then finishes, so retry replaces this screen instead of stacking on top
 * of it.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.NumberVerifyPersist;
import com.dortatix.yanzhengqi.mobles.QRVerifyPersist;
import com.dortatix.yanzhengqi.utils.NavJump;

public class CaptureResultActivity extends Activity  implements OnClickListener {
	private Context context;
	@ViewInject(R.id.iv_bg)
	ImageView mIconbg;
	@ViewInject(R.id.tv_piao_name)
	TextView mPiaoName;
	@ViewInject(R.id.btn_agin)
	Button mBtnagin;

	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_left)
	Button mLeft;
	@ViewInject(R.id.btn_right)
	Button mRight;
	private String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_capture_result);
		ViewUtils.inject(this);
		this.context = this;

		setData();
		type=getIntent().getStringExtra("type");
		initTitleBar();
		setListener();
	}
	
	private void setData(){
		// The name line is filled only when a QR or number verification is persisted; with
		// neither, the view keeps its layout text. Both branches read the same "ticket_name"
		// extra.
		if(QRVerifyPersist.getQRVerify()!=null){
			mPiaoName.setText("票名:  "+getIntent().getStringExtra("ticket_name"));
		}else  if(NumberVerifyPersist.getNumberVerify()!=null){
			mPiaoName.setText("票名:  "+getIntent().getStringExtra("ticket_name"));
		}
		
	}

	private void initTitleBar() {
		mTitle.setText("验证结果");
		setLeftBtnRes(R.drawable.icon_back);
		mRight.setVisibility(View.INVISIBLE);
	}

	public void setLeftBtnRes(int id) {
		Drawable leftDrawable = getResources().getDrawable(id);
		// Bounds must be set because setCompoundDrawables draws nothing without them.
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
		mLeft.setCompoundDrawables(leftDrawable, null, null, null);
	}

	private void setListener() {
		mLeft.setOnClickListener(this);
		mBtnagin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mLeft) {
			finish();
		} else if (v == mBtnagin) {// 重新验证

			// A type other than "1" or "2" opens nothing, so retry then only closes this screen.
			if(type.equals("2")){
				
				NavJump.openCaptureActivity(context);
				
			}else if(type.equals("1")){
				
				NavJump.openNumberVerActivity(context);
			}
			
			finish();
		}
	}
	
}
