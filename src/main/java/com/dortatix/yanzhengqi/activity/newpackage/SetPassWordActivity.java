/*
 * Lets a logged-in user change their password. onClick routes the confirm button to setPassWord,
 * which runs emptyCheck and, if it passes, shows a progress dialog and sends the old and new
 * passwords with the stored user's checkUid through UserService. The reply comes back to
 * loginCallback, which closes the dialog and, on success, clears the stored user and opens
 * LoginActitity. Both the title-bar back button and the hardware back key reopen SettingActivity
 * and finish this one instead of returning through the stack.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.SetPwdModel;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;

public class SetPassWordActivity extends Activity implements OnClickListener {
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.btn_left)
	Button mLeft;

	@ViewInject(R.id.btn_sure)
	Button mSure;

	// 原始密码
	@ViewInject(R.id.et_this_password)
	EditText mThisPassword;
	// 新密码
	@ViewInject(R.id.et_new_password)
	EditText mNewPassWord;
	// 确认密码
	@ViewInject(R.id.et_sure_password)
	EditText mSurePassWord;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 窗口不需要标题栏
		setContentView(R.layout.activity_set_pass_word);
		mContext = this;
		// The annotated fields stay null until this runs, and it must follow setContentView.
		ViewUtils.inject(this);
		initTitleBar();
		setListener();
	}

	private void initTitleBar() {
		mTitle.setText(R.string.setPassword);
		setLeftBtnRes(R.drawable.icon_back);
		mRight.setVisibility(View.INVISIBLE);
	}

	private void setListener() {
		mLeft.setOnClickListener(this);
		mSure.setOnClickListener(this);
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
		switch (v.getId()) {
		case R.id.btn_sure:
			setPassWord();
			break;
		case R.id.btn_left:
			// Opens SettingActivity explicitly rather than relying on the back stack, matching
			// onKeyDown.
			startActivity(new Intent(SetPassWordActivity.this, SettingActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	private void setPassWord() {
		// When the check fails it has already shown a toast, so nothing is sent and no dialog
		// appears.
		if (emptyCheck()) {
		 DialogUtil.showProgressDialog(SetPassWordActivity.this);
		 UserModel model = UserPersist.getUser();
		 // The confirmation field is not sent; it only takes part in the equality check in
		 // emptyCheck.
		 UserService.getInstance().setPassWord(SetPassWordActivity.this,model.checkUid,mThisPassword.getText().toString(),mNewPassWord.getText().toString(),loginCallback);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, SettingActivity.class));
			finish();
		}
		// True is returned for every key code, so the superclass key handling never runs for any
		// key.
		return true;
	}

	/**
	 * 检验文本框是否都有值且两次新密码一致,是则返回true,否则toast并返回false
	 * 
	 */
	private boolean emptyCheck() {
		boolean b = true;
		// Checks run in field order and stop at the first failure, so only one toast shows; e.g.
		// old "a", new "abc", confirm "abd" passes the three emptiness checks and fails the
		// equality check.
		if (!Utils.notEmpty(mThisPassword)) {
			b = false;
			MyToast.show("请输入您的原始密码", mContext);
		} else if (!Utils.notEmpty(mNewPassWord)) {
			b = false;
			MyToast.show("请输入您的新密码", mContext);
		} else if (!Utils.notEmpty(mSurePassWord)) {
			b = false;
			MyToast.show("请再次输入您的新密码", mContext);
		} else if (!mNewPassWord.getText().toString().equals(mSurePassWord.getText().toString())) {
			b = false;
			MyToast.show("两次输入的不一致", mContext);
		}
		return b;
	}

	/**
	 * Created with the activity, before onCreate runs, but it only uses mContext when a reply
	 * arrives, by which time onCreate has set it.
	 */
	private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			// Dismissed first so the dialog closes on failure as well as on success.
			DialogUtil.cancelProgressDialog();
			SetPwdModel loginModel = (SetPwdModel) model;
			if (loginModel.isSuccess()) {
				MyToast.show("修改成功，请登录",mContext);
				// The stored user is removed before the login screen opens, so the session from
				// before the change is not kept.
				UserPersist.deleUser();
				startActivity(new Intent(SetPassWordActivity.this, LoginActitity.class));
				finish();
			} else {
				// On failure the screen stays open with the fields as typed, so the user can
				// correct them and retry.
				MyToast.show(loginModel.resultMsg,mContext);
			}
		}
	};
}
