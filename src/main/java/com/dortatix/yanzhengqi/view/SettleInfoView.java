/*
 * Shows one settlement summary and lets the user pick one of three sub-statements. setSettleInfo
 * copies fields of a NewSettleOrderBean into text views, filling amounts with "0.00" and hiding
 * optional lines when their values are empty. The rows lins_h5, lins_app and lins_goods act as
 * tabs: the chosen row gets the ffecec background and the other two get white. The choice is
 * reported as a KeyConstans value through the SettleDocChange passed to getSettleClick, which must
 * run before the first row click.
 */
package com.dortatix.yanzhengqi.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.interfac.SettleDocChange;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.Utils;

/**
 * 结算信息展示
 */
public class SettleInfoView extends LinearLayout {

    /**
     * Held as an Activity; the code shown uses it only to reach resources.
     */
    private Activity mContext;

    /** add view */
    private LinearLayout mLayout;

    private LayoutInflater mInflater;

    @Bind(R.id.tv_amount)
    TextView  tv_amount;
    @Bind(R.id.tv_settle_week)
    TextView  tv_settle_week;
    @Bind(R.id.tv_settle_status)
    TextView  tv_settle_status;
    @Bind(R.id.tv_settle_type)
    TextView  tv_settle_type;
    @Bind(R.id.tv_settle_time)
    TextView  tv_settle_time;

    @Bind(R.id.lins_h5)
    LinearLayout  lins_h5;
    @Bind(R.id.tv_h5_amount)
    TextView  tv_h5_amount;
    @Bind(R.id.lins_app)
    LinearLayout lins_app;
    @Bind(R.id.tv_app_amount)
    TextView  tv_app_amount;
    @Bind(R.id.lins_goods)
    LinearLayout lins_goods;
    @Bind(R.id.tv_goods_amount)
    TextView  tv_goods_amount;

    private SettleDocChange settleDocChange;

    public SettleInfoView(Activity context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
    }

    public SettleInfoView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
    }

    public SettleInfoView(Activity context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
    }

    /**
     * 初始化VIEW
     */
    public void initView() {
        // With this as root, the layout is attached here and mLayout is this view itself.
        mLayout = (LinearLayout) mInflater.inflate(R.layout.view_settle_info, this);
        // Fills the @Bind fields, which setSettleInfo and the click handlers need.
        ButterKnife.bind(this, mLayout);
    }

    /**
     * 初始化结算信息
     * @param settleOrderBean
     */
    public void setSettleInfo(NewSettleOrderBean settleOrderBean){
        // Resets the highlight to the H5 row on every call, even when the bean is null, without
        // notifying settleDocChange. Colour resources load here as solid-colour drawables.
        lins_h5.setBackground(mContext.getResources().getDrawable(R.color.ffecec));
        lins_app.setBackground(mContext.getResources().getDrawable(R.color.white));
        lins_goods.setBackground(mContext.getResources().getDrawable(R.color.white));
        //合计金额
        if(settleOrderBean != null) {
            if(Utils.notEmpty(settleOrderBean.getConfluence())){
                tv_amount.setText(settleOrderBean.getConfluence());
            }else{
                tv_amount.setText("0.00");
            }
            //展示结算周期
            if (Utils.notEmpty(settleOrderBean.getStartStr()) && Utils.notEmpty(settleOrderBean.getEndStr())) {
                // Shown only when both ends are non-empty, e.g. start A and end B give "A - B"
                // after the label.
                tv_settle_week.setText("结算周期: " +settleOrderBean.getStartStr()+" - "+settleOrderBean.getEndStr());
                tv_settle_week.setVisibility(View.VISIBLE);
            } else {
                tv_settle_week.setVisibility(View.GONE);
            }
            //展示结算状态
            if (Utils.notEmpty(settleOrderBean.getPaymentStatus()) && "1".equals(settleOrderBean.getPaymentStatus())) {
                tv_settle_status.setText("结算状态: "+"已结算");
            } else {
                tv_settle_status.setText("结算状态: "+"未结算");
            }
            //展示结算财务状态
            if(Utils.notEmpty(settleOrderBean.getSettleFinanceTypeStr())){
                tv_settle_type.setText("结算类型: "+settleOrderBean.getSettleFinanceTypeStr());
                tv_settle_type.setVisibility(VISIBLE);
            }else{
                tv_settle_type.setVisibility(GONE);
            }
            //打款时间
            if (Utils.notEmpty(settleOrderBean.getSettleDate())) {
                tv_settle_time.setText("打款时间: " + settleOrderBean.getSettleDate());
                tv_settle_time.setVisibility(View.VISIBLE);
            } else {
                tv_settle_time.setVisibility(View.GONE);
            }

            //H5结算金额
            if (Utils.notEmpty(settleOrderBean.getH5Amount())) {
                // Amounts are shown as given; only an empty value is replaced with "0.00".
                tv_h5_amount.setText(settleOrderBean.getH5Amount());
            }else{
                tv_h5_amount.setText("0.00");
            }
            //PJ结算金额
            if (Utils.notEmpty(settleOrderBean.getPjAmount())) {
                tv_app_amount.setText(settleOrderBean.getPjAmount());
            }else{
                tv_app_amount.setText("0.00");
            }
            //货物结算金额
            if (Utils.notEmpty(settleOrderBean.getSettlePriceGoods())) {
                tv_goods_amount.setText(settleOrderBean.getSettlePriceGoods());
            }else{
                tv_goods_amount.setText("0.00");
            }
        }
    }

    /**
     * H5
     * 切换H5结算单
     */
    @OnClick(R.id.lins_h5)
    public void h5Click(){
        lins_h5.setBackground(mContext.getResources().getDrawable(R.color.ffecec));
        lins_app.setBackground(mContext.getResources().getDrawable(R.color.white));
        lins_goods.setBackground(mContext.getResources().getDrawable(R.color.white));
        // Throws NullPointerException if getSettleClick has not been called.
        settleDocChange.setSettleChange(KeyConstans.H5_SETTLE);
    }

    /**
     * APP
     * 切换APP结算单
     */
    @OnClick(R.id.lins_app)
    public void appClick(){
        lins_app.setBackground(mContext.getResources().getDrawable(R.color.ffecec));
        lins_h5.setBackground(mContext.getResources().getDrawable(R.color.white));
        lins_goods.setBackground(mContext.getResources().getDrawable(R.color.white));
        settleDocChange.setSettleChange(KeyConstans.APP_SETTLE);
    }

    /**
     * 切换货物结算单
     */
    @OnClick(R.id.lins_goods)
    public void goodsClick(){
        lins_goods.setBackground(mContext.getResources().getDrawable(R.color.ffecec));
        lins_h5.setBackground(mContext.getResources().getDrawable(R.color.white));
        lins_app.setBackground(mContext.getResources().getDrawable(R.color.white));
        settleDocChange.setSettleChange(KeyConstans.GOODS_SETTLE);
    }


    /**
     * Stores the receiver of row choices. Call it before any row can be clicked, since the three
     * click handlers use it without a null check.
     */
    public void getSettleClick(SettleDocChange settleClick) {
      this.settleDocChange = settleClick;
    }

}
