/*
 * Displays the goods refund review layout with its title bar bound; nothing is loaded or handled
 * beyond that.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * 商品退款审核
 */
public class RefundReviewActivity extends BaseActivity
{
	private RefundReviewActivity mContext;
	@Bind ( R.id.titlebar )
	TitleBarView mTitleBar;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		// Requested before setContentView, the only order Android accepts for window features.
		requestWindowFeature ( Window.FEATURE_NO_TITLE );
		setContentView ( R.layout.activity_refund_review );
		ButterKnife.bind ( this );
		mContext = this;
	}

}
