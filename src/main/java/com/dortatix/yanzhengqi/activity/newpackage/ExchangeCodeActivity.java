/*
 * Screen where the user redeems a code typed into a text field. Tapping exchange opens a
 * confirmation popup. Confirming sends the code and the stored user's merId to GoodsNewService.
 * exchangeCallback then either opens the success screen with the returned data and closes this
 * one, or shows the server's message. Scan opens the QR capture screen and closes this one. The
 * title bar's right button opens PiaoTicketActivity, and its left button closes the screen.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.interfac.InterfaceCommit;
import com.dortatix.yanzhengqi.mobles.ExchangeCodeModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.popuwindow.CommitWindow;

/**
 * 注释：兑换码兑换
 */
public class ExchangeCodeActivity extends BaseActivity {

    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.titlebar)
    TitleBarView mTitle;
    /**
     * Same object as this. It is kept as the Context for the popup, the dialogs and the intents.
     */
    private ExchangeCodeActivity mContext;

    /**
     * Built once in onCreate. exchangeCommit shows it only while it is not already on screen.
     */
    private CommitWindow commitWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay above it.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exchange_code);
        // Binding needs the layout set first, otherwise the required views are not found.
        ButterKnife.bind(this);
        mContext = this;

        initTitleBar();

        initPopuWindow();
    }

    private void initPopuWindow() {
        commitWindow = new CommitWindow(mContext, null, "确定要兑换？", "取消", "确定");
        commitWindow.setInterFaceCommit(new InterfaceCommit() {
            @Override
            public void setClassListner(String select, int type) {
                // Any choice other than "no" counts as confirmation, so the request is sent only
                // on the confirming button.
                if (!"no".equals(select)) {
                    // Empty input stops here with a toast, and no request is sent.
                    if (Utils.notEmpty(et_code.getText().toString())) {
                        // The progress dialog appears only when a stored user with a merId exists.
                        if (UserPersist.getUserBean() != null &&
                                UserPersist.getUserBean().merId != null) {
                            DialogUtil.showProgressDialog(mContext);
                        }

                        // The result arrives in exchangeCallback, which also hides the progress
                        // dialog.
                        GoodsNewService.getInstance().exchangeCode(ExchangeCodeActivity.this,
                                UserPersist.getUserBean().merId, et_code.getText().toString(), exchangeCallback);
                    } else {
                        MyToast.show("兑换码不能为空");
                    }
                }
            }
        });
    }


    public void initTitleBar() {

        mTitle.setTitle("兑换码");
        mTitle.setRightBtnTitle("兑换记录");
        mTitle.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExchangeCodeActivity.this,
                        com.dortatix.yanzhengqi.activity.newpackage.PiaoTicketActivity.class);
                startActivity(intent);
            }
        });
        mTitle.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.tv_exchange)
    public void exchangeCommit() {
        // The null check and the isShowing check stop repeated taps from opening a second popup.
        // The input field is passed to show.
        if (commitWindow != null && !commitWindow.isShowing()) {
            commitWindow.show(et_code);
        }
    }

    @OnClick(R.id.tv_scan)
    public void scanCode() {
        Intent intent = new Intent(mContext,CaptureActivity.class);
        startActivity(intent);
        // Finishing here means Back from the scanner does not return to this screen.
        finish();
    }

    /**
     * Hides the progress dialog first, on success and on failure alike. On success the model is
     * cast to ExchangeCodeModel. If its data is null, nothing further happens and the user stays
     * on this screen.
     */
    private ModelBase.OnResult exchangeCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                ExchangeCodeModel exchangeCodeModel = (ExchangeCodeModel) model;
                if (exchangeCodeModel != null && exchangeCodeModel.getData() != null) {
                    Intent intent = new Intent(ExchangeCodeActivity.this, ExchangeCodeSuceessActivity.class);
                    // The success screen reads this back with getSerializableExtra under the same
                    // key, exchangeCodeBean.
                    intent.putExtra("exchangeCodeBean", exchangeCodeModel.getData());
                    LogUtils.e("exchangeBean==1" + exchangeCodeModel.getData());
                    startActivity(intent);
                    finish();
                }
            } else {
                // On failure the screen stays open, so the user can correct the code and confirm
                // again.
                MyToast.show(model.resultMsg);
            }
        }
    };
}
