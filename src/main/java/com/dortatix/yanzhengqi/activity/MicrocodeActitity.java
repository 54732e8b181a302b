/*
 * Shows the logged-in merchant's QR code image under a title bar whose left button closes the
 * screen. onCreate injects the views, then initTitleBar sets the title and back icon, hides the
 * right button and passes the stored user's qrCodeUrl to MyProjectApi, which loads the image into
 * mIcon.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

/**
 * 商家二维码
 */
public class MicrocodeActitity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.icon_microcode)
    ImageView mIcon;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_microcode_actitity);
        mContext = this;
        ViewUtils.inject(this);
        initTitleBar();
        setListener();
    }

    /**
     * 初始化title并显示二维码
     */
    private void initTitleBar() {
        mTitle.setText("商家二维码");
        setLeftBtnRes(R.drawable.icon_back);
        mRight.setVisibility(View.INVISIBLE);
        // Needs a user saved at login; the two zeros are passed to diaplayImage unchanged.
        MyProjectApi.getInstance().diaplayImage(UserPersist.getUser().qrCodeUrl, mIcon, 0, 0);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
    }

    public void setLeftBtnRes(int res) {
        // setCompoundDrawables uses the bounds already on the drawable, so they are set to its
        // minimum width and height.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.btn_left:
            finish();
            break;

        default:
            break;
        }
    }

}
