/*
 * Shows the result of a successful code exchange. onCreate sets up the title bar and reads the
 * ExchangeCodeBean that the exchange screen put under exchangeCodeBean. It then fills the image
 * and text views from that bean. The home button just closes the screen. The order button opens
 * GoodsOrderDetailActivity, passing the order number when there is one, and also closes this
 * screen.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.bean.ExchangeCodeBean;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.RoundImageView;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * 注释：兑换成功
 */
public class ExchangeCodeSuceessActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBarView titlebar;
    @Bind(R.id.image)
    RoundImageView image;
    @Bind(R.id.tv_exchange_time)
    TextView tv_exchange_time;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.ticket_code)
    TextView ticket_code;
    @Bind(R.id.merchant_name)
    TextView merchant_name;
    @Bind(R.id.validity)
    TextView validity;
    private ExchangeCodeSuceessActivity mContext;
    /**
     * Null when the intent carries no such extra. In that case initData leaves every view as the
     * layout defines it.
     */
    private ExchangeCodeBean exchangeBean;
    @Bind(R.id.tv_goto_home)
    TextView tv_goto_home;
    @Bind(R.id.tv_goto_goods_order)
    TextView tv_goto_goods_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exchange_suceess);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();

        // initPre must run before initData, because initData reads the exchangeBean it sets.
        initPre();
        initData();
    }

    private void initPre() {
        // Yields null if the extra is absent. The cast requires the extra to be an
        // ExchangeCodeBean.
        exchangeBean = (ExchangeCodeBean) getIntent().getSerializableExtra("exchangeCodeBean");
        LogUtils.e("exchangeBean==2" + exchangeBean);
    }

    private void initTitleBar() {
        titlebar.setTitle("兑换结果");
        titlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        if (exchangeBean != null) {
            // Without an image URL, a bundled ticket icon is shown instead.
            if (Utils.notEmpty(exchangeBean.getImgUrl())) {
                MyProjectApi.getInstance().diaplayImage(exchangeBean.getImgUrl(), image, 0, 0);
            } else {
                image.setImageResource(R.drawable.icon_piao_ticket);
            }

            // Each text follows the same rule: a prefix plus the value when the value is
            // non-empty, otherwise an empty string. This way no label is shown without a value.
            if (Utils.notEmpty(exchangeBean.getActtime())) {
                tv_exchange_time.setText("兑换时间:" + exchangeBean.getActtime());
            } else {
                tv_exchange_time.setText("");
            }

            if (Utils.notEmpty(exchangeBean.getGoodName())) {
                name.setText(exchangeBean.getGoodName());
            } else {
                name.setText("");
            }

            if (Utils.notEmpty(exchangeBean.getPrice())) {
                amount.setText(exchangeBean.getPrice());
            } else {
                // A missing price shows 0.00 rather than a blank.
                amount.setText("0.00");
            }

            if (Utils.notEmpty(exchangeBean.getTicketnNo())) {
                ticket_code.setText("激活码:" + exchangeBean.getTicketnNo());
            } else {
                ticket_code.setText("");
            }

            if (Utils.notEmpty(exchangeBean.getMerchantName())) {
                merchant_name.setText("适用商家:" + exchangeBean.getMerchantName());
            } else {
                // A missing merchant name reads as accepted everywhere (全场通用) instead of blank.
                merchant_name.setText("适用商家:全场通用");
            }

            // Only null checks are used here, not notEmpty. Two empty strings therefore still
            // produce the line "使用时间:~".
            if (exchangeBean.getStartTime() != null && exchangeBean.getEndTime() != null) {
                validity.setText("使用时间:" + exchangeBean.getStartTime() + "~" + exchangeBean.getEndTime());
            } else {
                validity.setText("");
            }

        }
    }

    @OnClick(R.id.tv_goto_home)
    public void gotoHome() {
        finish();
    }

    @OnClick(R.id.tv_goto_goods_order)
    public void gotoOrder() {
        Intent intent = new Intent(mContext, GoodsOrderDetailActivity.class);
        if (exchangeBean != null){
            // Without an order number, the detail screen still opens, just without the orderOid
            // extra.
            if (exchangeBean.getOrderNo() != null)
            intent.putExtra("orderOid",exchangeBean.getOrderNo());
        }
        startActivity(intent);
        finish();
    }
}
