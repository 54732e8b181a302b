/*
 * Bottom tab bar with four text tabs. Inflating the layout binds the tab fields. Each click or
 * selectCategory call first resets every child of mCategoryTabLayout to the normal colour and
 * unselected, then highlights one tab. Selection lives only in each TextView's selected flag,
 * which getSelectPosition reads back. Every tab change calls the listener from
 * setOnTabSelectListener with null, so that listener must be set before the first click or
 * selectCategory call. Only selectCategory also swaps the tabs' top icons.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.Utils;

import java.io.Serializable;

public class CustomCategoryTabView extends LinearLayout implements View.OnClickListener,Serializable {
    private Context mContext;

    private LinearLayout mLayout;

    @Bind(R.id.layout_category_tab)
    LinearLayout mCategoryTabLayout;

    //去首页
    @Bind(R.id.tv_goto_home)
    TextView tv_goto_home;
    //消息
    @Bind(R.id.tv_message)
    TextView tv_message;
    //订单
    @Bind(R.id.tv_order)
    TextView tv_order;
    //结算单
    @Bind(R.id.tv_jiesuan)
    TextView tv_jiesuan;

    private LayoutInflater mInflater;

    private OnTabSelectListener mSelectListener;

    private Boolean isJisuan;

    public CustomCategoryTabView(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
    }

    public CustomCategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    public CustomCategoryTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * 初始化VIEW
     */
    public void initView() {
        // Passing this as root attaches the inflated layout to this view and returns this view, so
        // mLayout refers to this same LinearLayout.
        mLayout = (LinearLayout) mInflater.inflate(R.layout.view_custom_category_tab, this);
        // Binding has to come before the listener calls below, since the tab fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, mLayout);

        tv_goto_home.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        tv_order.setOnClickListener(this);
        tv_jiesuan.setOnClickListener(this);
    }

    /**
     * 设置分类列表
     */
    public void setCategoris(Boolean isJiesuan) {
        // Keeps the flag and shows or hides the settlement tab; a null argument throws
        // NullPointerException when it is unboxed in the if.
        isJisuan = isJiesuan;
        if (isJiesuan) {
            tv_jiesuan.setVisibility(View.VISIBLE);
        } else {
            tv_jiesuan.setVisibility(View.GONE);
        }

    }

    /**
     * 根据账号权限设置是否显示结算单
     */
    public void setSettleVisible(Boolean isJisuan) {
        // Same visibility switch as setCategoris without storing the flag; a null argument also
        // fails on unboxing.
        if (isJisuan) {
            tv_jiesuan.setVisibility(View.VISIBLE);
        } else {
            tv_jiesuan.setVisibility(View.GONE);
        }
    }

    /**
     * 点击导航
     *
     * @param table
     */
    public void selectCategory(int table) {
        // Clears all tabs first so at most one ends up selected. A table value matching none of
        // the four flags leaves every tab unselected and the icons unchanged.
        unSelectCategoryTabLayout();
        if (KeyConstans.FLAG_HOME_TABLE == table) {
            // Each branch pairs the highlighted text with the active icon for its own tab and the
            // inactive icons for the other three.
            setTextViewLight(tv_goto_home);
            Utils.setDrwableTop(mContext, R.drawable.new_home, tv_goto_home);
            Utils.setDrwableTop(mContext, R.drawable.new_message_un, tv_message);
            Utils.setDrwableTop(mContext, R.drawable.new_order_un, tv_order);
            Utils.setDrwableTop(mContext, R.drawable.new_jiesuan_un, tv_jiesuan);
        } else if (KeyConstans.FLAG_MESSAGE_TABLE == table) {
            setTextViewLight(tv_message);
            Utils.setDrwableTop(mContext, R.drawable.new_home_un, tv_goto_home);
            Utils.setDrwableTop(mContext, R.drawable.new_message, tv_message);
            Utils.setDrwableTop(mContext, R.drawable.new_order_un, tv_order);
            Utils.setDrwableTop(mContext, R.drawable.new_jiesuan_un, tv_jiesuan);
        } else if (KeyConstans.FLAG_ORDER_TABLE == table) {
            setTextViewLight(tv_order);
            Utils.setDrwableTop(mContext, R.drawable.new_home_un, tv_goto_home);
            Utils.setDrwableTop(mContext, R.drawable.new_message_un, tv_message);
            Utils.setDrwableTop(mContext, R.drawable.new_order, tv_order);
            Utils.setDrwableTop(mContext, R.drawable.new_jiesuan_un, tv_jiesuan);
        } else if (KeyConstans.FLAG_JIESUAN_TABLE == table) {
            setTextViewLight(tv_jiesuan);
            Utils.setDrwableTop(mContext, R.drawable.new_home_un, tv_goto_home);
            Utils.setDrwableTop(mContext, R.drawable.new_message_un, tv_message);
            Utils.setDrwableTop(mContext, R.drawable.new_order_un, tv_order);
            Utils.setDrwableTop(mContext, R.drawable.new_jiesuan, tv_jiesuan);
        }
        // Runs for every table value, known or not, and throws NullPointerException if no listener
        // was set.
        mSelectListener.onTabSelect(null);
    }

    /**
     * 获得选中项索引位置
     */
    public int getSelectPosition() {
        // Returns the index of the first selected child, e.g. 1 when only the second child is
        // selected, or -1 when none is. Every child is cast to TextView.
        for (int i = 0; i < mCategoryTabLayout.getChildCount(); i++) {
            TextView child = (TextView) mCategoryTabLayout.getChildAt(i);
            if (child.isSelected()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 设置选中时颜色
     *
     * @param view
     */
    public void setTextViewLight(TextView view) {
        // The selected flag set here is what getSelectPosition looks for.
        view.setTextColor(mContext.getResources().getColor(R.color.background_color));
        view.setSelected(true);
    }

    /**
     * 设置未选中时颜色
     *
     * @param view
     */
    public void setTextViewNormal(TextView view) {
        view.setTextColor(mContext.getResources().getColor(R.color.zhi));
        view.setSelected(false);
    }

    /**
     * 设置tab选中监听器
     *
     * @param listener
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 重置选中状态
     */
    public void unSelectCategoryTabLayout() {
        // Every child must be a TextView, or the cast throws ClassCastException.
        for (int i = 0; i < mCategoryTabLayout.getChildCount(); i++) {
            TextView child = (TextView) mCategoryTabLayout.getChildAt(i);

            setTextViewNormal(child);
        }
    }

    /**
     * 点击分类事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Unlike selectCategory, a click changes only colour and selected state, not the top
        // icons. An id other than the four tabs still clears all tabs but skips the listener.
        unSelectCategoryTabLayout();
        switch (v.getId()) {
            case R.id.tv_goto_home:
                setTextViewLight(tv_goto_home);
                mSelectListener.onTabSelect(null);
                break;
            case R.id.tv_message:
                setTextViewLight(tv_message);
                mSelectListener.onTabSelect(null);
                break;
            case R.id.tv_order:
                setTextViewLight(tv_order);
                mSelectListener.onTabSelect(null);
                break;
            case R.id.tv_jiesuan:
                setTextViewLight(tv_jiesuan);
                mSelectListener.onTabSelect(null);
                break;
            default:
                break;
        }
    }

    /**
     * The bar passes null as data in every call shown.
     */
    public interface OnTabSelectListener {
        void onTabSelect(String data);
    }
}
