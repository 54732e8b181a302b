/*
 * Shows one settled goods order. The screen reads an order id and a pay type from the launching
 * intent, requests the order detail through SettleService, and fills its views from the returned
 * bean. onCreate runs its steps in a fixed order: layout, view binding, intent extras, title bar
 * and section setup, then the request, because each step uses what the one before it set. A
 * progress dialog opened in initData is closed by detailCallback. On success that callback writes
 * every text field and switches sections on or off, with "¥0.00" standing in for missing amounts;
 * on failure it only toasts the result message. The loaded bean is kept in detailBean so the copy
 * button can pass its order number to Utils.copyOid.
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
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsSettleAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.SettleDocDetailModel;
import com.dortatix.yanzhengqi.mobles.bean.SettleDocDetailBean;
import com.dortatix.yanzhengqi.service.SettleService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.MyListView;
import com.dortatix.yanzhengqi.view.TitleBarView;

public class SettleGoodsDetailActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBarView titlebar;
    /**
     * This is the same object as this, assigned in onCreate. It is the Context passed to the
     * dialog, the service call, the adapter, the colour lookups and the copy helper.
     */
    private SettleGoodsDetailActivity mContext;

    @Bind(R.id.layout_content)
    ScrollView layout_content;

    /**
     * This bar is hidden in initTitleBar and hidden again for goods type "1"; nothing in this
     * class makes it visible.
     */
    @Bind(R.id.lins_commit)
    LinearLayout lins_commit;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    /**
     * The image is chosen from the goods type once the detail arrives; until then the layout's own
     * image shows.
     */
    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;

    /**
     * ￥
     */
    @Bind(R.id.tv_fuhao)
    TextView tv_fuhao;

    /**
     * 成交价
     */
    @Bind(R.id.tv_sellout_amount_first)
    TextView tv_sellout_amount_first;

    /**
     * The activity discount row is shown only when the bean's zbuy value is "1".
     */
    @Bind(R.id.lins_is_activity)
    LinearLayout lins_is_activity;
    /**
     * 活动折扣金额
     */
    @Bind(R.id.tv_activity_amount)
    TextView tv_activity_amount;
    @Bind(R.id.tv_activity_name)
    TextView tv_activity_name;

    @Bind(R.id.tv_order_status)
    TextView tv_order_status;

    /**
     * The delivery section is hidden only when name, phone and address are all empty.
     */
    @Bind(R.id.lins_deliver_info)
    LinearLayout lins_deliver_info;
    @Bind(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @Bind(R.id.tv_receiver_mobile)
    TextView tv_receiver_mobile;
    @Bind(R.id.tv_receiver_address)
    TextView tv_receiver_address;

    /**
     * This section is visible only when the order carries a note.
     */
    @Bind(R.id.lins_leave_message)
    LinearLayout lins_leave_message;
    @Bind(R.id.tv_leave_message)
    TextView tv_leave_message;

    /**
     * The shipping section is visible only when an express company is given.
     */
    @Bind(R.id.lins_senddeliver_info)
    LinearLayout lins_senddeliver_info;

    @Bind(R.id.tv_deliver_compress_no)
    TextView tv_deliver_compress_no;

    /**
     * The list gets a GoodsSettleAdapter only when the order has at least one goods entry.
     */
    @Bind(R.id.mylist)
    MyListView mylist;

    /**
     * Shows the same amount as tv_sellout_amount_first, but with ¥ inside the text, because this
     * view has no separate symbol view next to it.
     */
    @Bind(R.id.tv_sellout_amount_second)
    TextView tv_sellout_amount_second;
    /**
     * 总计
     */
    @Bind(R.id.tv_info_all_price)
    TextView tv_info_all_price;
    /**
     * 运费
     */
    @Bind(R.id.tv_info_deliver_price)
    TextView tv_info_deliver_price;
    /**
     * 商城优惠
     */
    @Bind(R.id.total_discount)
    TextView total_discount;
    @Bind(R.id.tv_info_yingfu_price)
    TextView tv_info_yingfu_price;
    @Bind(R.id.privilege_amount)
    TextView privilege_amount;
    @Bind(R.id.balance_pj_amount)
    TextView balance_pj_amount;
    /*实付款*/
    @Bind(R.id.paysum_final_info)
    TextView paysum_final_info;
    /**
     * This fee section is made visible unconditionally in initTitleBar, before any data arrives.
     */
    @Bind(R.id.lins_fee_info)
    LinearLayout lins_fee_info;
    @Bind(R.id.tv_fee_sum)
    TextView tv_fee_sum;
    @Bind(R.id.app_trade_amount)
    TextView app_trade_amount;
    @Bind(R.id.tv_jffxAmount)
    TextView tv_jffxAmount;
    @Bind(R.id.tv_pjdlAmount)
    TextView tv_pjdlAmount;

    @Bind(R.id.tv_h5_trade_amount)
    TextView tv_h5_trade_amount;
    @Bind(R.id.tv_h5_jffx_amount)
    TextView tv_h5_jffx_amount;


    /**
     * Made visible unconditionally in initTitleBar, like the fee and settlement sections.
     */
    @Bind(R.id.lins_mer_take_info)
    LinearLayout lins_mer_take_info;


    /**
     * 商城补贴
     */
    @Bind(R.id.tv_mer_take_sum)
    TextView tv_mer_take_sum;

    @Bind(R.id.tv_xj_take)
    TextView tv_xj_take;

    /**
     * This row is visible only when the order has an activity string, regardless of the zbuy flag
     * that controls lins_is_activity.
     */
    @Bind(R.id.rl_act_take)
    RelativeLayout rl_act_take;
    @Bind(R.id.tv_act_name)
    TextView tv_act_name;
    @Bind(R.id.tv_act_amount)
    TextView tv_act_amount;

    /**
     * The settlement section is always shown on this screen; initTitleBar sets it visible.
     */
    @Bind(R.id.lins_settle_amount)
    LinearLayout lins_settle_amount;
    /**
     * 结算价
     */
    @Bind(R.id.tv_settle_amount)
    TextView tv_settle_amount;

    @Bind(R.id.tv_order_mobile)
    TextView tv_order_mobile;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;

    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.tv_pay_time)
    TextView tv_pay_time;
    @Bind(R.id.tv_send_order_time)
    TextView tv_send_order_time;
    @Bind(R.id.tv_confirm_order_time)
    TextView tv_confirm_order_time;
    @Bind(R.id.tv_refund_time)
    TextView tv_refund_time;


    /**
     * Stays null until the first successful response, and copyOrderNo checks for that before using
     * it.
     */
    public SettleDocDetailBean detailBean;

    /**
     * Comes from the "orderOid" extra and is sent unchanged to getOrderDetail; it is null if the
     * extra is missing.
     */
    private String orderOid;
    /**
     * Comes from the "payType" extra and is forwarded to the request without any check.
     */
    private String payType;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws an
        // AndroidRuntimeException when a feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_goods_order);
        // Fills the @Bind fields from the layout set on the line before. It must come before
        // initTitleBar, which uses mylist and the section layouts right away.
        ButterKnife.bind(this);
        mContext = SettleGoodsDetailActivity.this;
        // initPre has to run before initData, because the request needs orderOid and payType.
        initPre();
        initTitleBar();
        initData();
    }

    private void initData() {
        // The dialog stays up until detailCallback runs, which closes it first whether the request
        // succeeded or failed.
        DialogUtil.showProgressDialog(mContext);
        // The same fixed type "2" is sent for every request made from this screen.
        String orderType = "2";
        // This returns before any data arrives; the result comes later in detailCallback. That
        // listener already exists because its field initializer runs when the activity is
        // constructed, before onCreate.
        SettleService.getInstance().getOrderDetail(mContext, orderOid, orderType, payType, detailCallback);
    }

    private void initPre() {
        // getStringExtra returns null for a key the intent lacks, and no check is made here.
        orderOid = getIntent().getStringExtra("orderOid");
        payType = getIntent().getStringExtra("payType");
    }


    private void initTitleBar() {

        titlebar = (TitleBarView) this.findViewById(R.id.titlebar);
        titlebar.setTitle("订单详情");

        // The left button simply closes the screen, with no result set.
        titlebar.setLeftBtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*****
         * 为自定义listview设置滚动时焦点位于上端
         */
        mylist.setFocusable(false);

        /****
         * 显示手续费信息，商城补贴，结算价；隐藏提交栏
         */
        lins_fee_info.setVisibility(View.VISIBLE);
        lins_mer_take_info.setVisibility(View.VISIBLE);

        lins_settle_amount.setVisibility(View.VISIBLE);

        // The commit bar is hidden here for every order; the callback may hide it again for goods
        // type "1".
        lins_commit.setVisibility(View.GONE);
    }

    /***
     * 接口请求回调
     */

    private ModelBase.OnResult detailCallback = new ModelBase.OnResult() {

        // Receives the getOrderDetail response and turns the bean into the text, colours and
        // visibility of every section.
        @Override
        public void OnListener(ModelBase model) {
            // The dialog is closed before the result is inspected, so it goes away on failure too.
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                // The cast assumes a successful model for this request is a SettleDocDetailModel;
                // any other type would throw ClassCastException here.
                SettleDocDetailModel settleDocDetailModel = (SettleDocDetailModel) model;
                // With no data, nothing is drawn and no message is shown; the screen stays as laid
                // out, with the dialog already closed.
                if (settleDocDetailModel != null && settleDocDetailModel.getData() != null) {
                    SettleDocDetailBean orderDetail = settleDocDetailModel.getData();
                    // Stored before any view is filled, so the copy button works from this point
                    // on.
                    detailBean = orderDetail;
                    if (Utils.notEmpty(orderDetail.getOrderNo())) {
                        tv_order_no.setText("订单编号: " + orderDetail.getOrderNo());
                    } else {
                        tv_order_no.setText("");
                    }
                    // With an empty pay type, the status text and both amount colours keep their
                    // layout values.
                    if (Utils.notEmpty(orderDetail.getPayType())) {
                        String orderStatus = orderDetail.getPayType();
                        // Pay type "6" gets colour a37a732 and the status 退款成功; any other
                        // non-empty value gets d61518 and 交易成功.
                        if ("6".equals(orderStatus)) {
                            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                            tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                            tv_order_status.setText("退款成功");
                        } else {
                            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                            tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
                            tv_order_status.setText("交易成功");
                        }
                    }
                    // The amount is shown exactly as received, without reformatting. tv_fuhao
                    // supplies the currency sign, so an empty amount shows as 0.00 with no ¥ in
                    // this text.
                    if (Utils.notEmpty(orderDetail.getAmount())) {
                        tv_sellout_amount_first.setText(orderDetail.getAmount());
                    } else {
                        tv_sellout_amount_first.setText("0.00");
                    }

                    // For example, zbuy "0" or an empty zbuy hides the row and leaves its texts
                    // untouched.
                    if (Utils.notEmpty(orderDetail.getZbuy())
                            && "1".equals(orderDetail.getZbuy())) {
                        lins_is_activity.setVisibility(View.VISIBLE);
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
                        lins_is_activity.setVisibility(View.GONE);
                    }

                    // Goods type "1" hides the commit bar, which initTitleBar already hid, and
                    // uses the new_goods_invent icon; any other or empty value uses
                    // new_goods_detail.
                    if (Utils.notEmpty(orderDetail.getGoodsType())
                            && "1".equals(orderDetail.getGoodsType())) {
                        lins_commit.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.new_goods_invent);
                    } else {
                        iv_icon.setImageResource(R.drawable.new_goods_detail);
                    }
                    // With only a phone present, for example, the section shows the phone and
                    // blanks the name and address lines.
                    if (!Utils.notEmpty(orderDetail.getLinkName()) &&
                            !Utils.notEmpty(orderDetail.getPhone()) &&
                            !Utils.notEmpty(orderDetail.getAddress())
                            ) {
                        lins_deliver_info.setVisibility(View.GONE);
                    } else {
                        lins_deliver_info.setVisibility(View.VISIBLE);
                        if (Utils.notEmpty(orderDetail.getLinkName())) {
                            tv_receiver_name.setText("收货人:" + orderDetail.getLinkName());
                        } else {
                            tv_receiver_name.setText("");
                        }
                        if (Utils.notEmpty(orderDetail.getPhone())) {
                            tv_receiver_mobile.setText(orderDetail.getPhone());
                        } else {
                            tv_receiver_mobile.setText("");
                        }
                        if (Utils.notEmpty(orderDetail.getAddress())) {
                            tv_receiver_address.setText(orderDetail.getAddress());
                        } else {
                            tv_receiver_address.setText("");
                        }
                    }
                    // An empty note sets the text to 无 but also hides its section, so that text is
                    // never seen.
                    if (Utils.notEmpty(orderDetail.getBak())) {
                        tv_leave_message.setText(orderDetail.getBak());
                        lins_leave_message.setVisibility(View.VISIBLE);
                    } else {
                        tv_leave_message.setText("无");
                        lins_leave_message.setVisibility(View.GONE);
                    }
                    // The section shows whenever a company is given, but its text is written only
                    // when a number is also present. A company with no number leaves the earlier
                    // text, which on first load is the layout's own.
                    if (Utils.notEmpty(orderDetail.getExpressCompany())) {
                        if (Utils.notEmpty(orderDetail.getExpressNo())) {
                            tv_deliver_compress_no.setText(orderDetail.getExpressCompany() + ":" + orderDetail.getExpressNo());
                        }
                        lins_senddeliver_info.setVisibility(View.VISIBLE);
                    } else {
                        tv_deliver_compress_no.setText("");
                        lins_senddeliver_info.setVisibility(View.GONE);
                    }
                    /***
                     * 商品列表填充数据
                     */
                    if (orderDetail.getGoodsInfo() != null && orderDetail.getGoodsInfo().size() > 0) {
                        GoodsSettleAdapter settleAdapter = new GoodsSettleAdapter(mContext, orderDetail.getGoodsInfo());
                        mylist.setAdapter(settleAdapter);
                    }
                    if (Utils.notEmpty(orderDetail.getAmount())) {
                        tv_sellout_amount_second.setText("¥" + orderDetail.getAmount());
                    } else {
                        tv_sellout_amount_second.setText("¥0.00");
                    }

                    // From here each amount follows one pattern: ¥ followed by the server string
                    // as is, or ¥0.00 when the value is empty. For example, a total of "12.5"
                    // displays as ¥12.5, not ¥12.50.
                    if (Utils.notEmpty(orderDetail.getTotal())) {
                        tv_info_all_price.setText("¥" + orderDetail.getTotal());
                    } else {
                        tv_info_all_price.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getFreight())) {
                        tv_info_deliver_price.setText("¥" + orderDetail.getFreight());
                    } else {
                        tv_info_deliver_price.setText("¥0.00");
                    }
                    // The discount gets a minus after the sign, so "3.00" gives ¥-3.00, but the
                    // empty fallback is a plain ¥0.00.
                    if (Utils.notEmpty(orderDetail.getDiscountAmount())) {
                        total_discount.setText("¥-" + orderDetail.getDiscountAmount());
                    } else {
                        total_discount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getYfAmount())) {
                        tv_info_yingfu_price.setText("¥" + orderDetail.getYfAmount());
                    } else {
                        tv_info_yingfu_price.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.gethAmount())) {
                        privilege_amount.setText("¥" + orderDetail.gethAmount());
                    } else {
                        privilege_amount.setText("¥0.00");
                    }

                    if (Utils.notEmpty(orderDetail.getyAmount())) {
                        balance_pj_amount.setText("¥" + orderDetail.getyAmount());
                    } else {
                        balance_pj_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getvAmount())) {
                        paysum_final_info.setText("¥" + orderDetail.getvAmount());
                    } else {
                        paysum_final_info.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getServceAmountSum())) {
                        tv_fee_sum.setText("¥" + orderDetail.getServceAmountSum());
                    } else {
                        tv_fee_sum.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getPjzfAmount())) {
                        app_trade_amount.setText("¥" + orderDetail.getPjzfAmount());
                    } else {
                        app_trade_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getJffxAmount())) {
                        tv_jffxAmount.setText("¥" + orderDetail.getJffxAmount());
                    } else {
                        tv_jffxAmount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getPjdlAmount())) {
                        tv_pjdlAmount.setText("¥" + orderDetail.getPjdlAmount());
                    } else {
                        tv_pjdlAmount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5zfAmount())) {
                        tv_h5_trade_amount.setText("¥" + orderDetail.getH5zfAmount());
                    } else {
                        tv_h5_trade_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5jffxAmount())) {
                        tv_h5_jffx_amount.setText("¥" + orderDetail.getH5jffxAmount());
                    } else {
                        tv_h5_jffx_amount.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getH5jffxAmount())) {
                        tv_h5_jffx_amount.setText("¥" + orderDetail.getH5jffxAmount());
                    } else {
                        tv_h5_jffx_amount.setText("¥0.00");
                    }

                    /***
                     * 商城补贴
                     */
                    if (Utils.notEmpty(orderDetail.getShcdAmount())) {
                        tv_mer_take_sum.setText("¥" + orderDetail.getShcdAmount());
                    } else {
                        tv_mer_take_sum.setText("¥0.00");
                    }
                    if (Utils.notEmpty(orderDetail.getDiscountMerchantAmount())) {
                        tv_xj_take.setText("¥" + orderDetail.getDiscountMerchantAmount());
                    } else {
                        tv_xj_take.setText("¥0.00");
                    }



                    // The activity string both labels the subsidy row, with 补贴金额: appended, and
                    // decides whether that row is shown, independently of zbuy above.
                    if (Utils.notEmpty(orderDetail.getActivityStr())) {
                        tv_act_name.setText(orderDetail.getActivityStr() + "补贴金额:");
                        rl_act_take.setVisibility(View.VISIBLE);
                    } else {
                        tv_act_name.setText("");
                        rl_act_take.setVisibility(View.GONE);
                    }


                    // The subsidy amount is written even when its row stays hidden.
                    if (Utils.notEmpty(orderDetail.getBpAmount())) {
                        tv_act_amount.setText("¥" + orderDetail.getBpAmount());
                    } else {
                        tv_act_amount.setText("¥0.00");
                    }

                    // Fills the settlement price in the section that initTitleBar always shows.
                    if (Utils.notEmpty(orderDetail.getSettlementAmount())) {
                        tv_settle_amount.setText("¥" + orderDetail.getSettlementAmount());
                    } else {
                        tv_settle_amount.setText("¥0.00");
                    }

                    /*************
                     * 单号时间信息
                     */
                    if (Utils.notEmpty(orderDetail.getPayUserInfo())) {
                        // From here each info line is hidden when its value is empty rather than
                        // blanked, so only the times and fields the order has appear.
                        tv_order_mobile.setText("支付人: " + orderDetail.getPayUserInfo());
                        tv_order_mobile.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_mobile.setVisibility(View.GONE);
                    }

                    if (Utils.notEmpty(orderDetail.getPtypeStr())) {
                        tv_pay_type.setText("支付方式: " + orderDetail.getPtypeStr());
                        tv_pay_type.setVisibility(View.VISIBLE);
                    } else {
                        tv_pay_type.setVisibility(View.GONE);
                    }

                    if (Utils.notEmpty(orderDetail.getOrderTime())) {
                        tv_create_time.setText("创建时间:" + orderDetail.getOrderTime());
                        tv_create_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_create_time.setVisibility(View.GONE);
                    }

                    if (Utils.notEmpty(orderDetail.getPayTime())) {
                        tv_pay_time.setText("付款时间:" + orderDetail.getPayTime());
                        tv_pay_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_pay_time.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(orderDetail.getSendTime())) {
                        tv_send_order_time.setText("发货时间:" + orderDetail.getSendTime());
                        tv_send_order_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_send_order_time.setVisibility(View.GONE);
                    }

                    if (Utils.notEmpty(orderDetail.getConfirmTime())) {
                        tv_confirm_order_time.setText("确认收货:" + orderDetail.getConfirmTime());
                        tv_confirm_order_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_confirm_order_time.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(orderDetail.getRefundTime())) {
                        tv_refund_time.setText("退款时间:" + orderDetail.getRefundTime());
                        tv_refund_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_refund_time.setVisibility(View.GONE);
                    }
                }
            } else {
                // On failure, only model.resultMsg is toasted, and every view keeps its layout
                // contents.
                MyToast.show(model.resultMsg);
            }
        }
    };

    /**
     * The ViewBinder wires this as the click handler for tv_copy, behind a debouncing listener;
     * the id here and the one in the binder must match.
     */
    @OnClick(R.id.tv_copy)
    public void copyOrderNo(){
        // Taps that come before a successful response do nothing, because detailBean is still
        // null.
        if(detailBean != null){
            // The order number goes to Utils.copyOid as received, with no empty check.
            Utils.copyOid(mContext,detailBean.getOrderNo());
        }
    }



}
