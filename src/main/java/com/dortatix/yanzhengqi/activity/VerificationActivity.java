/*
 * Shows a title bar with a back icon and two buttons that each hand off to another screen through
 * NavJump. onCreate must set the layout before ViewUtils.inject fills the annotated fields, and
 * only then can initTitleBar and setListener use them. The activity itself is the click listener
 * for all three buttons, and every click it handles finishes it, so it is not left on the back
 * stack.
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
import com.dortatix.yanzhengqi.utils.NavJump;

public class VerificationActivity extends Activity implements OnClickListener {
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.btn_left)
	Button mLeft;

	@ViewInject(R.id.btn_sm)
	Button mScan;
	@ViewInject(R.id.btn_numb)
	Button mNumber;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 窗口不需要标题栏
		setContentView(R.layout.activity_verification_actitity);
		mContext = this;
		// Injection looks the annotated ids up in the content view, so it must follow
		// setContentView; the title-bar and listener setup below would hit null fields if moved
		// above it.
		ViewUtils.inject(this);
		initTitleBar();
		setListener();
	}

	private void initTitleBar() {
		mTitle.setText("扫码验证");
		setLeftBtnRes(R.drawable.icon_back);
		// INVISIBLE keeps the right button's space in the layout, unlike GONE, so the title stays
		// where the layout places it.
		mRight.setVisibility(View.INVISIBLE);
	}

	private void setListener() {
		mLeft.setOnClickListener(this);
		mScan.setOnClickListener(this);
		mNumber.setOnClickListener(this);
	}

	// 设置左侧按钮的图标
	public void setLeftBtnRes(int resID) {
		Drawable dra = getResources().getDrawable(resID);
		// 先设置大小，不然图片设置不上去为空的
		dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
		mLeft.setCompoundDrawables(dra, null, null, null);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id; ids with no case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.btn_numb:
			NavJump.openNumberVerActivity(mContext);
			finish();
			break;
		case R.id.btn_sm:
			NavJump.openCaptureActivity(mContext);
			finish();
			break;
		case R.id.btn_left:
			finish();
			break;
		default:
			break;
		}
	}


}
