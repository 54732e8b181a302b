/*
 * Shows a verification result list on a screen whose only control is a back button. onCreate
 * injects the annotated views, reads the "type" extra from the launching intent and hands it to
 * PiaoAdapter, which fills the list.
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
import com.dortatix.yanzhengqi.adapter.PiaoAdapter;

public class ResultActivity extends Activity implements View.OnClickListener {

    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.lv_name)
    ListView mListView;
    private Context mContext;
    /**
     * Taken from the intent's "type" extra; null if the caller did not put one.
     */
    private String type;
    private String ticket_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result);
        mContext = this;
        // Views are injected before initTitleBar and setListener, which both use them.
        ViewUtils.inject(this);
        type = getIntent().getStringExtra("type");
        initTitleBar();
        setListener();
        setListView();
    }

    private void setListView() {
        PiaoAdapter adapter = new PiaoAdapter(mContext, type);
        mListView.setAdapter(adapter);
    }

    private void initTitleBar() {
        mTitle.setText("验证结果");
        setLeftBtnRes(R.drawable.icon_back);
        // INVISIBLE hides the right button but keeps its space in the layout.
        mRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Bounds are set first because setCompoundDrawables uses the drawable's existing bounds.
     */
    public void setLeftBtnRes(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeft) {
            this.finish();
        }
    }
}
