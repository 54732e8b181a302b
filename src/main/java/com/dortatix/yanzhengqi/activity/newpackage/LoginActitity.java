/*
 * Login screen. onCreate injects the views with xUtils, wires the sign-in button and asks
 * UserService for a support phone number, keeping a progress dialog up until the reply. Sign-in
 * validates both fields and calls UserService.login. On success, loginCallback stores the user,
 * saves or clears the remembered account name according to the checkbox, opens
 * MerchantListActivity and finishes. onResume restores the checkbox and the saved name from
 * MyPreference. Back must be pressed twice within 2.5 seconds to close the app.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GetMobileModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyPreference;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.Set;

/**
 * One onClick serves as the listener and tells the sign-in button apart by its id.
 */
public class LoginActitity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.et_id)
    EditText mId;
    @ViewInject(R.id.et_password)
    EditText mPassWord;
    @ViewInject(R.id.btn_sure)
    Button mTure;

    @ViewInject(R.id.cb_check)
    CheckBox mCheckBox;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit_sign_actitity);
        mContext = this;
        // Injection has to follow setContentView so the views exist. setListener must run after it
        // because it uses mTure.
        ViewUtils.inject(this);
        setListener();
        mCheckBox.setChecked(MyPreference.getInstance(mContext).IsSaveName());

    }
    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        mCheckBox.setChecked(MyPreference.getInstance(mContext).IsSaveName());
        // The saved name is filled in only when remembering is on. Otherwise the field keeps
        // whatever it already holds.
        if (mCheckBox.isChecked()){
            mId.setText(MyPreference.getInstance(mContext).getLoginName());
        }
    }
    private void setListener() {
        mTure.setOnClickListener(this);
        // This dialog is hidden in getMobileCallBack, whatever the result.
        DialogUtil.showProgressDialog(this);
        UserService.getInstance().getMobile(this, getMobileCallBack);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_sure) {

            // Nothing is sent while either field is empty. emptyCheck has already shown a toast
            // for that case.
            if (emptyCheck()) {
                DialogUtil.showProgressDialog(this);
                UserService.getInstance().login(this, mId.getText().toString(),
                        mPassWord.getText().toString(), loginCallback);
            }
        }
    }

    /**
     * Runs only after a successful login. With the box unchecked it stores an empty name and
     * false, so the next onResume leaves the account field alone.
     */
    protected void saveIDName() {
        if (mCheckBox.isChecked()) {
            MyPreference.getInstance(mContext).SetLoginName(mId.getText().toString().trim());
            MyPreference.getInstance(mContext).SetIsSaveName(mCheckBox.isChecked());
        } else {
            MyPreference.getInstance(mContext).SetLoginName("");
            MyPreference.getInstance(mContext).SetIsSaveName(mCheckBox.isChecked());
        }
    }

    private boolean emptyCheck() {

        boolean valid = false;
        // The account is checked before the password, so only the first missing field is reported.
        if (!Utils.notEmpty(mId)) {
            MyToast.show("请输入您的账号", mContext);
        } else if (!Utils.notEmpty(mPassWord)) {
            MyToast.show("请输入您的密码", mContext);
        } else {
            valid = true;
        }

        return valid;
    }

    @ViewInject(R.id.sl)
    LinearLayout sl;
    @ViewInject(R.id.tv_lianxikefu)
    TextView tv_lianxikefu;

    /**
     * When the request fails, nothing is changed, so tv_lianxikefu keeps the visibility set in the
     * layout.
     */
    private ModelBase.OnResult getMobileCallBack = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                final GetMobileModel getMobileModel = (GetMobileModel) model;
                if (getMobileModel != null && getMobileModel.data != null) {
                    // The support line is shown and made tappable only when a non-empty number
                    // came back. Otherwise it is hidden.
                    if (Utils.notEmpty(getMobileModel.data.mobile)) {
                        tv_lianxikefu.setVisibility(View.VISIBLE);
                        tv_lianxikefu.setText("客服电话: " + getMobileModel.data.mobile);
                        tv_lianxikefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // ACTION_CALL dials straight away and needs CALL_PHONE.
                                    // Without that permission only a toast is shown and no
                                    // permission request is made. Any exception while starting the
                                    // call shows the same toast.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobileModel.data.mobile));
                                    if (ActivityCompat.checkSelfPermission(LoginActitity.this, Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        MyToast.show("请打开拨打电话权限", LoginActitity.this);
                                    } else {
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    MyToast.show("请打开拨打电话权限", LoginActitity.this);
                                }
                            }
                        });
                    } else {
                        tv_lianxikefu.setVisibility(View.GONE);
                    }
                } else {
                    tv_lianxikefu.setVisibility(View.GONE);
                }
            }
        }
    };

    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {

                UserModel userModel = (UserModel) model;
                // The user is stored before navigation, so screens opened afterwards can read the
                // user through UserPersist. The exchange screen, for example, reads merId that
                // way.
                UserPersist.saveUser(userModel);
                saveIDName();
                startActivity(new Intent(LoginActitity.this, MerchantListActivity.class));
                finish();
            } else {
                // On failure the screen stays, with both fields intact, so the user can try again.
                MyToast.show(model.resultMsg, mContext);

            }

        }
    };

    String TAG = "TAG";

    /**
     * Logs the outcome of a JPush tag and alias request. Code 0 logs success at info level, 6002
     * logs a timeout at info level, and any other code is logged at error level.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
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

    /**
     * Set by the first Back press and cleared 2500 ms later. A second press while it is set exits.
     */
    private Boolean is2CallBack = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!is2CallBack) {
                is2CallBack = true;
                MyToast.show("再按一次退出程序", mContext);
                // The Handler is created on the UI thread here, so the reset runs on the main
                // looper. The reset is what opens the 2.5 second window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        is2CallBack = false;
                    }
                }, 2500);
            } else {
                // popAllActivity is called first, and then this screen finishes as well.
                NewActivityManager.getActivityManager().popAllActivity();
                finish();
            }
        }

        // Back is handled here; every other key goes on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
