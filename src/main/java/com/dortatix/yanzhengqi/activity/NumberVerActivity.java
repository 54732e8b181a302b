/*
 * Checks a ticket by an ID document number for the logged-in merchant. The confirm button runs
 * emptyCheck, opens a progress dialog and sends the number with the stored merId to
 * UserService.numberLogin. loginCallback closes the dialog. On success it stores the answer in
 * ResultPersist, opens the result screen with "1" and finishes; on failure it shows an alert and
 * the user stays here to try again.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NumberModel;
import com.dortatix.yanzhengqi.mobles.ResultPersist;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.BiuEditText;

/**
 * 证件号码验票界面
 */
public class NumberVerActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.et_number)
    BiuEditText mNumber;
    @ViewInject(R.id.btn_numb)
    Button mSure;
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_number_ver);
        mContext = this;
        ViewUtils.inject(this);
        initTitleBar();
        setListener();
    }

    /**
     * 初始化title
     */
    private void initTitleBar() {
        mTitle.setText("证件验票");
        setLeftBtnRes(R.drawable.icon_back);
        mRight.setVisibility(View.INVISIBLE);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    public void setLeftBtnRes(int res) {
        // setCompoundDrawables draws using the drawable's bounds, which are set here to its
        // minimum size.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.btn_numb:
            // emptyCheck shows its own prompt, so here it only stops.
            if (!emptyCheck()) {
                return;
            }
            DialogUtil.showProgressDialog(NumberVerActivity.this);
            // The number is sent as typed, without trimming; UserPersist.getUser() must hold the
            // user saved at login.
            UserService.getInstance().numberLogin(mNumber.getText().toString(), UserPersist.getUser().merId, loginCallback);

            break;
        case R.id.btn_left:
            NumberVerActivity.this.finish();
            break;
        default:
            break;
        }
    }

    private boolean emptyCheck() {
        boolean flag = true;
        // Only an empty field blocks the request.
        if (!Utils.notEmpty(mNumber)) {
            flag = false;
            MyToast.show("请输入您的证件号码", mContext);
        }
        return flag;
    }

    // 证件验票结果
    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {

        @Override
        public void OnListener(ModelBase model) {
            // Closes the dialog opened in onClick before either branch runs.
            DialogUtil.cancelProgressDialog();
            NumberModel numberModel = (NumberModel) model;
            if (numberModel.isSuccess()) {
                // The answer is saved before NavJump opens the result screen, with "1" as the
                // value passed for it.
                ResultPersist.saveNumber(numberModel);
                NavJump.openResultActivity(mContext, "1");
                // Finishing this form means Back from the result screen does not return to it.
                NumberVerActivity.this.finish();
            } else {
                // On failure the screen and the entered number stay, so the user can retry.
                DialogUtil.showNumberAlterDialog(mContext);
            }

        }
    };

}
