/*
 * Shows a failed verification with the same flow as the success screen but its own layout. The
 * intent supplies the ticket name and a "type" extra, and back closes the screen. Retry opens the
 * QR scanner for "2" or number verification for "1", then finishes this activity. setData runs
 * before the type is read, so it depends only on the persisted verification state and the
 * "ticket_name" extra.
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
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.NumberVerifyPersist;
import com.dortatix.yanzhengqi.mobles.QRVerifyPersist;
import com.dortatix.yanzhengqi.utils.NavJump;

public class CapturefalseResultActivity extends Activity implements OnClickListener{
	
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_left)
	Button mLeft;
	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.tv_piao_name)
	TextView mPiaoName;
	
	@ViewInject(R.id.btn_agin)
	Button mBtnagin;
	private String type;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_capture_false_result);
		ViewUtils.inject(this);
		this.context = this;
		
		setData();
		type=getIntent().getStringExtra("type");
		initTitleBar();
		setListener();
	}
	private void setData(){
		// Text is set only when a QR or number verification is persisted; otherwise the layout's
		// own text stays.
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
		// Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
		// draws nothing without them.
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

			// Any other type skips both screens and just finishes.
			if(type.equals("2")){
				
				NavJump.openCaptureActivity(context);
				
			}else if(type.equals("1")){
				
				NavJump.openNumberVerActivity(context);
			}
			
			finish();
		}
	}
	
}
