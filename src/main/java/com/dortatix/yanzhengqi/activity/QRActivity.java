/*
 * Lists a verification result. The "type" extra from the starting intent goes to TwoPiaoAdapter,
 * which fills mListView. onCreate reads type before setListView so the adapter receives it; the
 * left button finishes the screen and the right one is hidden.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.TwoPiaoAdapter;

/**
 * 验证结果
 */
public class QRActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.lv_name)
    ListView mListView;
    private String type;
    private Context mContext;

    private String ticket_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_qr);
        mContext = this;
        ViewUtils.inject(this);
        // Null when the intent has no "type" extra; passed to the adapter unchanged.
        type = getIntent().getStringExtra("type");
        initTitleBar();
        setListener();
        setListView();

    }

    /**
     * 设置结果列表
     */
    private void setListView() {
        // The adapter is built only once, in onCreate, from the type read there.
        TwoPiaoAdapter adapter = new TwoPiaoAdapter(mContext, type);
        mListView.setAdapter(adapter);
    }

    /**
     * 初始化title
     */
    private void initTitleBar() {
        mTitle.setText("验证结果");
        setLeftBtnRes(R.drawable.icon_back);
        mRight.setVisibility(View.INVISIBLE);
    }

    public void setLeftBtnRes(int res) {
        // Bounds are set to the minimum size because setCompoundDrawables uses the drawable's own
        // bounds.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // Compares against the injected button itself rather than an id, so only that view closes
        // the screen.
        if (arg0 == mLeft) {
            finish();
        }

    }

}
