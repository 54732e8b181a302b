/*
 * Shows a bill image: it sets the title and back button, hides the right button, and hands the
 * path from the "DOWNLOAD_BILL" extra to MyProjectApi.diaplayImage to load into mBill.
 */
package com.dortatix.yanzhengqi.activity.oldpackage;

import android.app.Activity;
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
import com.dortatix.yanzhengqi.network.MyProjectApi;

/**
 * 账单: shows the statement image whose path SettleDocActivity passes in "DOWNLOAD_BILL".
 */
public class ActivityDownLoadBill extends Activity implements View.OnClickListener {
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.iv_bill)
    ImageView mBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_download_bill);
        ViewUtils.inject(this);
        mTitle.setText("账单");
        setLeftBtnRes(R.drawable.icon_back);
        // INVISIBLE rather than GONE keeps the button's space in the title bar layout.
        mRight.setVisibility(View.INVISIBLE);
        mLeft.setOnClickListener(this);
        String bill = getIntent().getStringExtra("DOWNLOAD_BILL");
        MyProjectApi.getInstance().diaplayImage(bill, mBill, 0, 0);
    }

    public void setLeftBtnRes(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
        // first or the icon does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // The left button is the only view registered with this listener.
        if (v == mLeft) {
            finish();
        }
    }
}
