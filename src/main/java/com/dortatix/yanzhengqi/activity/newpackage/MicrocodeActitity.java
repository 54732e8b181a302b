/*
 * Shows the merchant's QR code image, loaded from the stored user's qrCodeUrl, under a title bar
 * whose back button closes the screen. onCreate also initializes JPush and then resumes or stops
 * it to match the push setting saved in UserPersist.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

public class MicrocodeActitity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.icon_microcode)
    ImageView mIcon;
    @ViewInject(R.id.btn_right)
    Button mRight;

    private Context mContext;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_microcode_actitity);
        mContext = this;
        // xUtils fills the @ViewInject fields here; this must run before initTitleBar and
        // setListener, which use them.
        ViewUtils.inject(this);
        initTitleBar();
        setListener();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The saved flag decides the push state each time this screen is created: true resumes
        // push, false stops it.
        boolean isPush = UserPersist.getPush();
        if (isPush) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
    }

    private void initTitleBar() {
        mTitle.setText("商家二维码");
        setLeftBtnRes(R.drawable.icon_back);
        mRight.setVisibility(View.INVISIBLE);
        MyProjectApi.getInstance().diaplayImage(UserPersist.getUserBean().qrCodeUrl, mIcon, 0, 0);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
    }

    public void setLeftBtnRes(int res) {
        // setCompoundDrawables needs the drawable to have bounds already, so they are set to its
        // minimum size first.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Only the left button registers this listener, so every other id falls to the default
        // branch.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
