/*
 * Shows one merchant settlement order in detail. It reads orderOid and payType from the launching
 * intent, asks SettleService for the order, and fills the bound views when the callback returns.
 * onCreate fixes the order of steps: layout, view binding, intent extras, title bar, then the
 * request, because each later step uses fields set by an earlier one. The callback stores the
 * returned SettleDocDetailBean in detailBean, which copyOrderNo reads later; until a successful
 * reply arrives it is null and copying does nothing. Each amount line shows a ¥-prefixed value, or
 * ¥0.00 when the field is empty, and optional rows are shown or hidden per field.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.SettleDocDetailModel;
import com.dortatix.yanzhengqi.mobles.bean.SettleDocDetailBean;
import com.dortatix.yanzhengqi.service.SettleService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.QRCodeUtils;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * 商户结算记录(订单记录)
 */
public class SettleMerchantDetailActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.layout_content)
    ScrollView layout_content;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_fuhao)
    TextView tv_fuhao;
    @Bind(R.id.tv_sellout_amount_first)
    TextView tv_sellout_amount_first;
    @Bind(R.id.lins_is_activity)
    LinearLayout lins_is_activity;
    @Bind(R.id.tv_activity_amount)
    TextView tv_activity_amount;
    @Bind(R.id.tv_activity_name)
    TextView tv_activity_name;
    @Bind(R.id.tv_order_status)
    TextView tv_order_status;
    @Bind(R.id.tv_sellout_amount_second)
    TextView tv_sellout_amount_second;
    @Bind(R.id.tv_discount_no_amount)
    TextView tv_discount_no_amount;
    @Bind(R.id.tv_info_yingfu_price)
    TextView tv_info_yingfu_price;
    @Bind(R.id.total_discount)
    TextView total_discount;
    @Bind(R.id.privilege_amount)
    TextView privilege_amount;
    @Bind(R.id.balance_pj_amount)
    TextView balance_pj_amount;
    @Bind(R.id.paysum_final_info)
    TextView paysum_final_info;
    @Bind(R.id.lins_fee_info)
    LinearLayout lins_fee_info;//平台手续费汇总
    @Bind(R.id.tv_fee_sum)
    TextView tv_fee_sum;//手续费总计
    @Bind(R.id.app_trade_amount)//APP线上易流
    TextView app_trade_amount;
    @Bind(R.id.tv_jffxAmount)//app分销欲流费
    TextView tv_jffxAmount;
    @Bind(R.id.tv_pjdlAmount)//app代理易流费
    TextView tv_pjdlAmount;
    @Bind(R.id.tv_h5_trade_amount)//h5线上易流费
    TextView tv_h5_trade_amount;
    @Bind(R.id.tv_h5_jffx_amount)//h5分销
    TextView tv_h5_jffx_amount;
    @Bind(R.id.lins_mer_take_info)
    LinearLayout lins_mer_take_info;//商户提成信息
    @Bind(R.id.tv_mer_take_sum)//商户提成总计
    TextView tv_mer_take_sum;
    @Bind(R.id.tv_xj_take)//下级商户提成
    TextView tv_xj_take;
    /* 活动补贴金额，有活动名称时显示 */
    @Bind(R.id.rl_act_take)
    RelativeLayout rl_act_take;
    @Bind(R.id.tv_act_name)//活动名称
    TextView tv_act_name;
    @Bind(R.id.tv_act_amount)//活动补贴金额
    TextView tv_act_amount;
    @Bind(R.id.lins_settle_amount)
    LinearLayout lins_settle_amount;//待结算金额
    @Bind(R.id.tv_settle_amount)
    TextView tv_settle_amount;//待结算金额



    @Bind(R.id.tv_order_mobile)//支付人
    TextView tv_order_mobile;
    @Bind(R.id.tv_pay_type)//付款方式
    TextView tv_pay_type;
    @Bind(R.id.tv_create_time)//创建时间
    TextView tv_create_time;
    @Bind(R.id.tv_pay_time)//付款时间
    TextView tv_pay_time;
    @Bind(R.id.tv_send_order_time)//发货时间
    TextView tv_send_order_time;
    @Bind(R.id.tv_confirm_order_time)//收货时间
    TextView tv_confirm_order_time;
    @Bind(R.id.tv_refund_time)//退款时间
    TextView tv_refund_time;
    @Bind(R.id.lins_code)//验证码布局
    LinearLayout lins_code;
    @Bind(R.id.iv_code)//验证码二维码
    ImageView iv_code;
    @Bind(R.id.code_number)//验证码
    TextView tv_code;

    /**
     * Holds this activity so the anonymous callback and the utility calls can pass it as a
     * Context. It is set in onCreate before any request starts.
     */
    private SettleMerchantDetailActivity mContext;
    /**
     * Order id taken from the intent. It is null if the caller did not put the extra, and it is
     * passed to getOrderDetail as-is.
     */
    private String orderOid;
    /**
     * Pay type taken from the intent and sent with the request. It is distinct from the payType
     * value that the reply carries in detailBean.
     */
    private String payType;
    /**
     * Data from the last successful reply. It stays null until the callback receives a non-null
     * payload, and copyOrderNo checks it before use.
     */
    private SettleDocDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws. The
        // custom TitleBarView takes the place of the system title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_merchant_detail);
        // Binding must follow setContentView, because the binder looks up every id in the inflated
        // layout and fails on any that is missing.
        ButterKnife.bind(this);
        mContext = this;
        // initPre runs before initData, so orderOid and payType are set by the time they are sent
        // in the request.
        initPre();
        initTitleBar();
        initData();
    }

    private void initPre() {
        // The keys "orderOid" and "payType" must match the ones used by whatever code launches
        // this activity.
        orderOid = getIntent().getStringExtra("orderOid");
        payType = getIntent().getStringExtra("payType");
    }

    private void initTitleBar() {
        mTitlebar.setTitle("订单详情");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title-bar button only closes this screen; it does not cancel the
                // request, so the callback may still run afterwards.
                finish();
            }
        });
        // The ship-time and receive-time rows are hidden here, and the callback never touches
        // them, so they stay hidden on this screen.
        tv_send_order_time.setVisibility(View.GONE);
        tv_confirm_order_time.setVisibility(View.GONE);

        // These three sections are forced visible whatever the layout default is, so the fee,
        // commission and pending-settlement blocks show even when the request fails.
        lins_fee_info.setVisibility(View.VISIBLE);//平台手续费汇总
        lins_mer_take_info.setVisibility(View.VISIBLE);//商户提成信息
        lins_settle_amount.setVisibility(View.VISIBLE);//待结算金额

    }

    private void initData() {
        // The progress dialog opened here is closed as the first step of detailCallback, whether
        // the request succeeds or fails.
        DialogUtil.showProgressDialog(mContext);
        // orderType is fixed at "1" for this screen, while payType comes from the intent.
        String orderType = "1";
        SettleService.getInstance().getOrderDetail(mContext, orderOid, orderType, payType, detailCallback);

    }

    /**
     * 复制订单编号
     */
    @OnClick(R.id.tv_copy)
    public void copyOrderNo(){
        // Before the reply arrives, or after a failed reply, detailBean is null and the tap is
        // ignored.
        if(detailBean!=null){
            Utils.copyOid(mContext,detailBean.getOrderNo());
        }

    }

    /**
     * Runs when getOrderDetail delivers its result. A failed model shows its resultMsg as a toast
     * and leaves the views as initTitleBar set them. A successful model is cast to
     * SettleDocDetailModel, so getOrderDetail must deliver that type for success.
     */
    private ModelBase.OnResult detailCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                SettleDocDetailModel settleDocDetailModel = (SettleDocDetailModel) model;
                // A null data payload skips every view update below and leaves detailBean
                // unchanged.
                if (null != settleDocDetailModel && null != settleDocDetailModel.getData()) {
                    SettleDocDetailBean orderDetail = settleDocDetailModel.getData();
                    detailBean = orderDetail;
                    if (Utils.notEmpty(orderDetail.getOrderNo())) {
                        tv_order_no.setText("订单编号: " + orderDetail.getOrderNo());
                    } else {
                        tv_order_no.setText("");
                    }
                    // This reads the reply's payType, not the intent's. If it is empty, neither
                    // branch runs: tv_order_status keeps its layout text and the amount colors
                    // stay as the layout sets them. "6" selects the refund-success text and one
                    // color; any other non-empty value, such as "1", selects the trade-success
                    // text and the other color. The same color goes to tv_fuhao, the first amount
                    // and the pending-settlement amount.
                    if (Utils.notEmpty(orderDetail.getPayType())) {
                        String orderStatus = orderDetail.getPayType();
                        if ("6".equals(orderStatus)) {
                            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                            tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                            tv_settle_amount.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                            tv_order_status.setText("退款成功");
                        } else {
                            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                            tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
                            tv_settle_amount.setTextColor(mContext.getResources().getColor(R.color.d61518));
                            tv_order_status.setText("交易成功");
                        }
                    }
                    //实收金额
                    if (Utils.notEmpty(orderDetail.getAmount())) {
                        // Unlike the lines below, this shows the bare string with no ¥ prefix, for
                        // example 12.50 rather than ¥12.50. The second amount line repeats the
                        // same value with the prefix.
                        tv_sellout_amount_first.setText(orderDetail.getAmount());
                    } else {
                        tv_sellout_amount_first.setText("0.00");
                    }
                    //活动金额
                    if (Utils.notEmpty(orderDetail.getZbuy()) && "1".equals(orderDetail.getZbuy())) {
                        lins_is_activity.setVisibility(View.VISIBLE);//如果是活动，就显示
                        if (Utils.notEmpty(orderDetail.getZamount())) {
                            tv_activity_amount.setText("¥ " + orderDetail.getZamount());
                        } else {
                            tv_activity_amount.setText("¥ 0.00");
                        }
                        if (Utils.notEmpty(orderDetail.getActivityStr())) {
                            tv_activity_name.setText(orderDetail.getActivityStr());
                        } else {
                            tv_activity_name.setText("");
                        }
                    } else {
                        lins_is_activity.setVisibility(View.GONE);//如果不是活动，就隐藏
                    }
                    //实收金额
                    if (Utils.notEmpty(orderDetail.getAmount())) {
                        tv_sellout_amount_second.setText("¥" + orderDetail.getAmount());
                    } else {
                        tv_sellout_amount_second.setText("¥0.00");
                    }
                    //不参与折扣金额
                    if (Utils.notEmpty(detailBean.getJsAmount())) {
                        tv_discount_no_amount.setText("¥" + detailBean.getJsAmount());
                    } else {
                        tv_discount_no_amount.setText("¥0.00");
                    }
                    //参与折扣金额
                    if (Utils.notEmpty(detailBean.getDiscountAmount())) {
                        total_discount.setText("¥" + detailBean.getDiscountAmount());
                    } else {
                        total_discount.setText("¥0.00");
                    }
                    //优惠后金额
                    if (Utils.notEmpty(detailBean.getYfAmount())) {
                        tv_info_yingfu_price.setText("¥" + detailBean.getYfAmount());
                    } else {
                        tv_info_yingfu_price.setText("¥0.00");
                    }
                    //现金优惠券
                    if (Utils.notEmpty(detailBean.gethAmount())) {
                        privilege_amount.setText("¥" + detailBean.gethAmount());
                    } else {
                        privilege_amount.setText("¥0.00");
                    }
                    //易流币
                    if (Utils.notEmpty(detailBean.getyAmount())) {
                        balance_pj_amount.setText("¥" + detailBean.getyAmount());
                    } else {
                        balance_pj_amount.setText("¥0.00");
                    }
                    //实付金额
                    if (Utils.notEmpty(detailBean.getvAmount())) {
                        paysum_final_info.setText("¥" + detailBean.getvAmount());
                    } else {
                        paysum_final_info.setText("¥0.00");
                    }

                    // The fee and commission lines follow one pattern: a value that passes
                    // Utils.notEmpty is shown verbatim after ¥, so any formatting comes from the
                    // reply, and otherwise the line shows ¥0.00.
                    if (Utils.notEmpty(orderDetail.getServceAmountSum())) {//手续费总计
                        tv_fee_sum.setText("¥" + orderDetail.getServceAmountSum());
                    } else {
                        tv_fee_sum.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getPjzfAmount())) {//APP线上易流费
                        app_trade_amount.setText("¥" + orderDetail.getPjzfAmount());
                    } else {
                        app_trade_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getJffxAmount())) {//app分销欲流费
                        tv_jffxAmount.setText("¥" + orderDetail.getJffxAmount());
                    } else {
                        tv_jffxAmount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getPjdlAmount())) {//app代理易流费
                        tv_pjdlAmount.setText("¥" + orderDetail.getPjdlAmount());
                    } else {
                        tv_pjdlAmount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5zfAmount())) {//h5线上易流费
                        tv_h5_trade_amount.setText("¥" + orderDetail.getH5zfAmount());
                    } else {
                        tv_h5_trade_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5jffxAmount())) {//h5分销
                        tv_h5_jffx_amount.setText("¥" + orderDetail.getH5jffxAmount());
                    } else {
                        tv_h5_jffx_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5jffxAmount())) {//h5分销
                        tv_h5_jffx_amount.setText("¥" + orderDetail.getH5jffxAmount());
                    } else {
                        tv_h5_jffx_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getShcdAmount())) {//商户提成总计
                        tv_mer_take_sum.setText("¥" + orderDetail.getShcdAmount());
                    } else {
                        tv_mer_take_sum.setText("¥0.00");
                    }

                    if (Utils.notEmpty(orderDetail.getDiscountMerchantAmount())) {//下级商户提成
                        tv_xj_take.setText("¥" + orderDetail.getDiscountMerchantAmount());
                    } else {
                        tv_xj_take.setText("¥0.00");//下级商户提成
                    }

                    // The subsidy row's visibility follows ActivityStr, not BpAmount. With
                    // ActivityStr "X" the label reads "X补贴金额:" and the row shows. An empty name
                    // hides the row even if BpAmount has a value.
                    if (Utils.notEmpty(orderDetail.getActivityStr())) {//活动名称
                        tv_act_name.setText(orderDetail.getActivityStr()+"补贴金额:");
                        rl_act_take.setVisibility(View.VISIBLE);
                    } else {
                        tv_act_name.setText("");
                        rl_act_take.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(orderDetail.getBpAmount())) {//活动补贴金额
                        tv_act_amount.setText("¥" + orderDetail.getBpAmount());
                    } else {
                        tv_act_amount.setText("¥0.00");
                    }

                    // tv_settle_amount already received its color in the payType branch above;
                    // only its text is set here.
                    if (Utils.notEmpty(orderDetail.getSettlementAmount())) {//待结算金额
                        tv_settle_amount.setText("¥" + orderDetail.getSettlementAmount());
                    } else {
                        tv_settle_amount.setText("¥0.00");
                    }

                    // The text rows below carry a label prefix and hide themselves when the value
                    // is empty, rather than showing a zero placeholder. Each one is set visible
                    // again when a value exists.
                    if (Utils.notEmpty(detailBean.getPayUserInfo())) {//支付人信息
                        tv_order_mobile.setText("支付人: " + detailBean.getPayUserInfo());
                        tv_order_mobile.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_mobile.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(detailBean.getPtypeStr())) {//支付方式
                        tv_pay_type.setText("支付方式: " + detailBean.getPtypeStr());
                        tv_pay_type.setVisibility(View.VISIBLE);
                    } else {
                        tv_pay_type.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(detailBean.getOrderTime())) {//创建时间
                        tv_create_time.setText("创建时间: " + detailBean.getOrderTime());
                        tv_create_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_create_time.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(detailBean.getPayTime())) {//支付时间
                        tv_pay_time.setText("支付时间: " + detailBean.getPayTime());
                        tv_pay_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_pay_time.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(detailBean.getPayTime())) {//支付时间
                        tv_pay_time.setText("支付时间: " + detailBean.getPayTime());
                        tv_pay_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_pay_time.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(detailBean.getRefundTime())) {//退款时间
                        tv_refund_time.setText("退款时间: " + detailBean.getRefundTime());
                        tv_refund_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_refund_time.setVisibility(View.GONE);
                    }
                    // Moid drives the code section. It is encoded as a QR image into iv_code,
                    // sized from the screen width, and the same string is shown as text in
                    // tv_code. An empty Moid hides the whole section.
                    if (Utils.notEmpty(detailBean.getMoid())) {//验证码
                        lins_code.setVisibility(View.VISIBLE);
                        QRCodeUtils.encode(Utils.getScreenWidth(mContext), detailBean.getMoid(), iv_code);
                        tv_code.setVisibility(View.VISIBLE);
                        tv_code.setText(detailBean.getMoid());
                    } else {
                        lins_code.setVisibility(View.GONE);
                    }

                }
            } else {
                // The progress dialog was already closed above. detailBean stays null, so the copy
                // button does nothing.
                MyToast.show(model.resultMsg);
            }
        }
    };

}
