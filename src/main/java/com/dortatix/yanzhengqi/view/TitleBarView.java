/*
 * Inflates the title bar layout into itself and keeps its three child views. Screens can then set
 * the title, the right button's text, and each button's listener and visibility without touching
 * the layout. No listener is wired by default, so the back button does nothing until
 * setLeftBtnListener is called.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;

/**
 * The title bar of the current screens: a back button on the left, the title in the middle and
 * an optional text button on the right (empty until a screen gives it a title).
 */
public class TitleBarView extends RelativeLayout {

    private Button btn_left;
    private TextView tv_title;
    private Button btn_right;

    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor calls this, so the three fields are filled before any setter can run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        btn_left = (Button) findViewById(R.id.btn_left);
        tv_title = (TextView) findViewById(R.id.title);
        btn_right = (Button) findViewById(R.id.btn_right);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setLeftBtnListener(View.OnClickListener listener) {
        btn_left.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE. INVISIBLE keeps the button's space, while
     * GONE frees it.
     */
    public void setLeftBtnVisiable(int visibility) {
        btn_left.setVisibility(visibility);
    }

    public void setRightBtnTitle(String title) {
        btn_right.setText(title);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        btn_right.setOnClickListener(listener);
    }

    /**
     * Takes the same constants as setLeftBtnVisiable.
     */
    public void setRightBtnVisiable(int visibility) {
        btn_right.setVisibility(visibility);
    }
}
