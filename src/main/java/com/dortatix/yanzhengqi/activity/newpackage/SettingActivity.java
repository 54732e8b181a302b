/*
 * Settings screen: onCreate inflates the layout, injects the views and calls initTitleBar, which
 * shows the app's version name, starts a request for the service phone number and wires the rows
 * to onClick. The change-password row opens the password screen, the logout row clears the stored
 * user and opens LoginActitity, and the back button and back key both open MainActivity; each of
 * these finishes this activity. When the phone-number request succeeds, getMobileCallBack fills
 * the service row's text and makes it place a call to that number.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.GetMobileModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;

public class SettingActivity extends Activity implements OnClickListener{

	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.btn_left)
	Button mLeft;

	@ViewInject(R.id.ll_xiugaimima)LinearLayout ll_xiugaimima;
	@ViewInject(R.id.ll_lianxikefu)LinearLayout ll_lianxikefu;
	@ViewInject(R.id.tv_lianxikefu)TextView tv_lianxikefu;
	@ViewInject(R.id.ll_tuichudenglu)LinearLayout ll_tuichudenglu;
	@ViewInject(R.id.tv_banbenhao)TextView tv_banbenhao;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //窗口不需要标题栏
		setContentView(R.layout.activity_setting);
		ViewUtils.inject(this);
		initTitleBar();
	}

	@SuppressWarnings("deprecation")
	public void initTitleBar() {
		mTitle.setText("设置");
		setLeftBtnRes(R.drawable.icon_back);
		mRight.setVisibility(View.INVISIBLE);
		mLeft.setOnClickListener(this);

		PackageManager pm =getPackageManager();
		try {
			// Flags 0 asks for no extra package details; only versionName is read, so e.g.
			// versionName "1.2" is shown as "版本号：1.2".
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			String version=info.versionName;
			tv_banbenhao.setText("版本号："+version);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// The dialog stays up until getMobileCallBack runs, which cancels it whatever the result.
		DialogUtil.showProgressDialog(SettingActivity.this);
		UserService.getInstance().getMobile(SettingActivity.this,getMobileCallBack);

		ll_xiugaimima.setOnClickListener(this);
		// ll_lianxikefu has no case in onClick, so its clicks end in default; calling is handled
		// by the listener set on tv_lianxikefu once the number arrives.
		ll_lianxikefu.setOnClickListener(this);
		ll_tuichudenglu.setOnClickListener(this);
	}

	// 设置左侧按钮的图标
	public void setLeftBtnRes(int resID) {
		Drawable dra= getResources().getDrawable(resID);
		//先设置大小，不然图片设置不上去为空的
		dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
		mLeft.setCompoundDrawables(dra, null, null, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_xiugaimima:
			NavJump.openSetPasswordActivity(this);
			// This screen finishes when leaving, which is why the password and home screens reopen
			// it or MainActivity explicitly instead of going back.
			finish();
			break;
		case R.id.ll_tuichudenglu:
			UserPersist.deleUser();
			startActivity(new Intent(SettingActivity.this, LoginActitity.class));
			finish();
			break;
		case R.id.btn_left:
			startActivity(new Intent(SettingActivity.this, MainActivity.class));
			finish();
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
		// Returning true for every key code consumes all key events here, not only back.
		return true;
	}
	private ModelBase.OnResult getMobileCallBack = new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			DialogUtil.cancelProgressDialog();
			// Declared final so the anonymous click listener below can read the number when it is
			// tapped.
			final GetMobileModel getMobileModel = (GetMobileModel) model;
			// If the request fails, no listener is set, so tapping the service text does nothing
			// and no toast is shown.
			if (getMobileModel.isSuccess()) {
				tv_lianxikefu.setText("拨打客服电话："+getMobileModel.data.mobile);
				tv_lianxikefu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try{
						// ACTION_CALL dials straight away and needs the CALL_PHONE permission;
						// without it startActivity throws, and the catch turns that into a toast
						// asking for the permission.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobileModel.data.mobile));
						startActivity(intent);
						}catch(Exception ex){
							MyToast.show("请打开拨打电话权限",SettingActivity.this);
						}
					}
				});
			}
		}
	};
}
