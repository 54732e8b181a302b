/*
 * Statistics menu: a title bar plus two rows, one opening the verification record screen and one
 * opening the payment record screen through NavJump, while the left button closes this screen. All
 * three views share one click listener, the activity itself, which dispatches on view id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.utils.NavJump;

public class DataStatisticsActitity extends Activity implements OnClickListener{

	private Context mContext;
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_left)
	Button mLeft;
	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.ll_verification)LinearLayout mVerification;//我的验证信息
	@ViewInject(R.id.ll_receivables)LinearLayout mReceivables;//我的收款信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_data_statistics_actitity);
		mContext = this;
		// Injection must follow setContentView so the annotated fields find their views; otherwise
		// initTitleBar and setListener would dereference null fields.
		ViewUtils.inject(this);
		initTitleBar();
		setListener();
	}
	
	private void initTitleBar(){
		mTitle.setText("数据统计");
		setLeftBtnRes(R.drawable.icon_back);
		mRight.setVisibility(View.INVISIBLE);
	}
	
	public void setLeftBtnRes(int id) {
		Drawable leftDrawable = getResources().getDrawable(id);
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		mLeft.setCompoundDrawables(leftDrawable, null, null, null);
	}
	
	private void setListener(){
		mLeft.setOnClickListener(this);
		mVerification.setOnClickListener(this);
		mReceivables.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Switching on R.id values needs them to be compile-time constants, which holds in an
		// application module but not in an Android library module.
		switch (v.getId()) {
		case R.id.ll_verification:
			NavJump.openVerificationActivity(mContext);
			break;
		case R.id.ll_receivables:
			 NavJump.openReceivingActivity(mContext);
			break;

		case R.id.btn_left:
			finish();
			break;
		default:
			break;
		}
		
	}
	
}
