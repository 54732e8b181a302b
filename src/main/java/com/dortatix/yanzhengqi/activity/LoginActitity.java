/*
 * Signs a merchant account in and hands over to the home screen. On creation it injects the views,
 * opens a progress dialog and asks UserService for a support phone number, which getMobileCallBack
 * turns into a tappable call link. The confirm button runs emptyCheck and then UserService.login.
 * loginCallback persists the user and the beans matching its merId, starts JPush with the merId as
 * alias, saves the account name if the checkbox is ticked, opens HomeActivity and finishes.
 * MyPreference holds the remember-name flag and the name that onResume reads back. Back must be
 * pressed twice within 2.5 seconds to kill the process.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.GetMobileModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyPreference;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;

/**
 * 登录界面
 */
public class LoginActitity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.et_id)
    EditText mId;
    @ViewInject(R.id.et_password)
    EditText mPassWord;
    @ViewInject(R.id.btn_sure)
    Button mTure;
    @ViewInject(R.id.cb_check)
    CheckBox mCheckBox;
    private Context mContext;
    @ViewInject(R.id.tv_lianxikefu)
    TextView tv_lianxikefu;
    /**
     * Handles the phone-number answer requested in setListener. On failure the text view keeps its
     * layout text and gets no click listener; the progress dialog is closed either way.
     */
    private ModelBase.OnResult getMobileCallBack = new ModelBase.OnResult() {

        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            final GetMobileModel getMobileModel = (GetMobileModel) model;
            if (getMobileModel.isSuccess()) {
                tv_lianxikefu.setText("拨打客服电话: " + getMobileModel.data.mobile);
                // The listener keeps getMobileModel, so each tap dials the number from this
                // answer.
                tv_lianxikefu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // ACTION_CALL dials straight away; if startActivity throws, for example
                        // because call permission is missing, the user gets a toast instead of a
                        // crash.
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobileModel.data.mobile));
                            startActivity(intent);
                        } catch (Exception e) {
                            MyToast.show("请打开拨打电话权限", LoginActitity.this);
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_exit_sign_actitity);
        mContext = this;
        // Must follow setContentView so the annotated fields find their views; setListener and the
        // checkbox line below need these fields filled.
        ViewUtils.inject(this);
        setListener();
        // Restores the checkbox from the stored flag; onResume sets it again and also fills in the
        // saved name.
        mCheckBox.setChecked(MyPreference.getInstance(mContext).IsSaveName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        mCheckBox.setChecked(MyPreference.getInstance(mContext).IsSaveName());
        // The stored account name goes back into the id field only while remembering is on.
        if (mCheckBox.isChecked()) {
            mId.setText(MyPreference.getInstance(mContext).getLoginName());
        }

    }

    private void setListener() {
        mTure.setOnClickListener(this);
        DialogUtil.showProgressDialog(LoginActitity.this);
        UserService.getInstance().getMobile(this, getMobileCallBack);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.btn_sure:
            // emptyCheck shows its own toast, so here it only stops.
            if (!emptyCheck()) {
                return;
            }
            DialogUtil.showProgressDialog(LoginActitity.this);
            // Both fields are sent as typed, without trimming; the progress dialog is closed by
            // loginCallback.
            UserService.getInstance().login(this, mId.getText().toString(), mPassWord.getText().toString(), loginCallback);
            break;

        default:
            break;
        }
    }

    // 登录
    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {

        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            UserModel userModel = (UserModel) model;
            // On failure only the server's resultMsg is shown and the user stays on this screen.
            if (userModel.isSuccess()) {
                UserPersist.saveUser(userModel);
                // the screens that the older home opens read the merchant of the account's merId
                for (UserBean bean : userModel.data) {
                    // Beans with a null merId are skipped, and a null account merId matches no
                    // bean because equals(null) is false.
                    if (bean.merId != null && bean.merId.equals(userModel.merId)) {
                        UserPersist.saveUserBean(bean);
                    }
                }
                // 开启 JPush 调试日志并初始化
                JPushInterface.setDebugMode(true);
                JPushInterface.init(LoginActitity.this);
                // 设置登录成功后推送的Alias
                if (UserPersist.getUser() != null) {
                    JPushInterface.setAliasAndTags(LoginActitity.this, UserPersist.getUser().merId, null);
                }

                // Stores the raw id text, untrimmed, unlike the trimmed name saveIDName writes.
                UserPersist.storeUserID(mId.getText().toString());
                MyToast.show(userModel.resultMsg, mContext);
                // Runs before finish, while the checkbox and id field still hold what the user
                // entered.
                saveIDName();
                startActivity(new Intent(LoginActitity.this, HomeActivity.class));
                // Finishing removes the login screen, so Back on the home screen does not return
                // here.
                finish();
            } else {
                MyToast.show(userModel.resultMsg, mContext);
            }

        }
    };

    private boolean emptyCheck() {
        // The id is checked first, so with both fields empty only the account prompt appears.
        boolean flag = true;
        if (!Utils.notEmpty(mId)) {
            flag = false;
            MyToast.show("请输入您的账号", mContext);
        } else if (!Utils.notEmpty(mPassWord)) {
            flag = false;
            MyToast.show("请输入您的密码", mContext);
        }
        return flag;
    }

    /**
     * 保存账号设置
     */
    protected void saveIDName() {
        // Both branches store the checkbox state as the flag; when it is unticked the stored name
        // is cleared to an empty string.
        if (mCheckBox.isChecked()) {
            MyPreference.getInstance(mContext).SetLoginName(mId.getText().toString().trim());
            MyPreference.getInstance(mContext).SetIsSaveName(mCheckBox.isChecked());
        } else {
            MyPreference.getInstance(mContext).SetLoginName("");
            MyPreference.getInstance(mContext).SetIsSaveName(mCheckBox.isChecked());
        }

    }

    /**
     * True from the first Back press until the delayed reset runs.
     */
    private Boolean is2CallBack = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!is2CallBack) {
                is2CallBack = true;
                MyToast.show("再按一次退出程序", mContext);
                // Made on the UI thread, so the reset runs there; a second press within 2500 ms
                // still finds the flag true.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        is2CallBack = false;
                    }
                };
                handler.postDelayed(r, 2500);// 2.5秒后将is2CallBack的值设为false
            } else {
                // Ends the whole process rather than finishing this activity, so every screen of
                // the app goes with it.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Returning true stops the default handling, so Back never just finishes this activity.
            return true;
        }
        // Volume and the other keys keep their usual handling.
        return super.onKeyDown(keyCode, event);

    }
}
