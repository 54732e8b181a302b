/*
 * Shows one goods order loaded by its id and lets the user go to shipping, open a refund review,
 * or copy the order number. onCreate binds the views, reads the order id, source tag and pay type
 * from the Intent, sets up the title bar, then requests the order with detailCallback. The
 * callback stores the OrderDetailBean in detailBean and fills the screen, choosing which actions
 * show from the source tag, audit status, pay type and goods type. The click handlers act only
 * once detailBean is set. A successful refund review returns through onActivityResult, which
 * reloads and makes leaving the screen report RESULT_OK.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsOrderInfoAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GoodsOrderDetailModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.MyListView;
import com.dortatix.yanzhengqi.view.TitleBarView;

public class GoodsOrderDetailActivity extends BaseActivity {

    /**
     * Request code for the refund review screen. onActivityResult reloads only when a result
     * carries this code together with RESULT_OK.
     */
    private static final int CHECK_CODE = 100;

    /**
     * Set to this in onCreate and used as the Context for dialogs, intents and resources.
     * detailCallback reads it only when the request answers, which is after onCreate has assigned
     * it.
     */
    private GoodsOrderDetailActivity mContext;

    @Bind(R.id.titlebar)                                    TitleBarView titlebar;
    @Bind(R.id.layout_content)                              ScrollView layout_content;
    @Bind(R.id.lins_commit)                                 LinearLayout lins_commit;
    @Bind(R.id.tv_commit)                                   TextView tv_commit;
    @Bind(R.id.lins_refund_check)                           LinearLayout lins_refund_check;
    @Bind(R.id.tv_refund_check)                             TextView tv_refund_check;
    @Bind(R.id.iv_icon)                                     ImageView iv_icon;
    @Bind(R.id.tv_order_no)                                 TextView tv_order_no;
    @Bind(R.id.tv_fuhao)                                    TextView tv_fuhao;
    @Bind(R.id.tv_sellout_amount_first)                     TextView tv_sellout_amount_first;
    @Bind(R.id.lins_is_activity)                            LinearLayout lins_is_activity;
    @Bind(R.id.tv_activity_amount)                          TextView tv_activity_amount;
    @Bind(R.id.tv_activity_name)                            TextView tv_activity_name;
    @Bind(R.id.tv_order_status)                             TextView tv_order_status;
    @Bind(R.id.lins_deliver_info)                           LinearLayout lins_deliver_info;
    @Bind(R.id.tv_receiver_name)                            TextView tv_receiver_name;
    @Bind(R.id.tv_receiver_mobile)                          TextView tv_receiver_mobile;
    @Bind(R.id.tv_receiver_address)                         TextView tv_receiver_address;
    @Bind(R.id.lins_leave_message)                          LinearLayout lins_leave_message;
    @Bind(R.id.tv_leave_message)                            TextView tv_leave_message;
    @Bind(R.id.lins_senddeliver_info)                       LinearLayout lins_senddeliver_info;
    @Bind(R.id.tv_deliver_compress_no)                      TextView tv_deliver_compress_no;
    @Bind(R.id.mylist)                                      MyListView mylist;
    @Bind(R.id.tv_sellout_amount_second)                    TextView tv_sellout_amount_second;
    @Bind(R.id.tv_info_all_price)                           TextView tv_info_all_price;
    @Bind(R.id.tv_info_deliver_price)                       TextView tv_info_deliver_price;
    @Bind(R.id.tv_info_yingfu_price)                        TextView tv_info_yingfu_price;//the payable amount
    @Bind(R.id.total_discount)                              TextView total_discount;
    @Bind(R.id.privilege_amount)                            TextView privilege_amount;
    @Bind(R.id.balance_pj_amount)                           TextView balance_pj_amount;
    @Bind(R.id.paysum_final_info)                           TextView paysum_final_info;

    /**
     * These three rows are hidden in initTitleBar, and nothing in this class makes them visible
     * again.
     */
    @Bind(R.id.lins_fee_info)                               LinearLayout lins_fee_info;
    @Bind(R.id.lins_mer_take_info)                          LinearLayout lins_mer_take_info;
    @Bind(R.id.lins_settle_amount)                          LinearLayout lins_settle_amount;

    @Bind(R.id.tv_order_mobile)                            TextView tv_order_mobile;
    @Bind(R.id.tv_pay_type)                                TextView tv_pay_type;
    @Bind(R.id.tv_create_time)                             TextView tv_create_time;
    @Bind(R.id.tv_pay_time)                                TextView tv_pay_time;
    @Bind(R.id.tv_send_order_time)                         TextView tv_send_order_time;
    @Bind(R.id.tv_confirm_order_time)                      TextView tv_confirm_order_time;
    @Bind(R.id.tv_refund_time)                             TextView tv_refund_time;

    /**
     * Both values are read from the Intent in initPre. orderOid keys the detail request. payType
     * is compared against "7" to decide whether the refund review entry shows and whether the
     * commit row is hidden.
     */
    private String orderOid;
    private String payType;

    /**
     * Null until the first successful load with order data, and replaced on each later one. The
     * three click handlers check it, so taps before a load do nothing.
     */
    public OrderDetailBean detailBean;

    /**
     * Holds the "merchant_detail_from" extra. Only the value "from_message" enables the refund
     * review branch in detailCallback, and onActivityResult overwrites it.
     */
    private String fromWhere;

    /**
     * Becomes true after a successful refund review and is never reset. While it is true, both the
     * title bar back button and the back key set RESULT_OK before finishing.
     */
    private boolean refundSucess= false;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_goods_order);
        // Binding has to follow setContentView so the finder can locate the layout's views.
        ButterKnife.bind(this);
        mContext = this;
        // Order matters here: initPre supplies orderOid for initData's request, and initTitleBar
        // touches bound views, so all three run after bind.
        initPre ();
        initTitleBar ();
        initData ();

    }

    /**
     * Shows a progress dialog and starts the detail request. detailCallback closes the dialog
     * whatever the outcome. onActivityResult also calls this to reload the order.
     */
    private void initData(){
        DialogUtil.showProgressDialog(mContext);
        // The request is keyed by orderOid and answered through detailCallback.
        GoodsNewService.getInstance ().getOrderDetail (mContext, orderOid, detailCallback);
    }

    /**
     * A missing extra leaves its field null. A null orderOid goes into the request as it is, and a
     * null fromWhere or payType falls into the non-message and non-"7" branches.
     */
    private void initPre(){
        orderOid = getIntent().getStringExtra("orderOid");
        fromWhere = getIntent().getStringExtra("merchant_detail_from");
        payType = getIntent().getStringExtra("payType");
    }

    /**
     * Sets the title, wires the back button and applies the starting visibility of the list and
     * fee rows. It runs after bind, so every field it uses has already been set.
     */
    private void initTitleBar() {
        // Looks the title bar up again by id, so the field now holds the view found here at the
        // same id.
        titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.setTitle ("订单详情");
        titlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same rule as the back key in onKeyDown: after a successful refund
                // review the caller gets RESULT_OK, otherwise the screen closes without setting a
                // result.
                if(refundSucess){
                    setResult (RESULT_OK);
                    finish();
                }else{
                    finish();
                }
            }
        });
        // Keeps the list itself from taking focus inside the ScrollView.
        mylist.setFocusable (false);
        lins_fee_info.setVisibility (View.GONE);
        lins_mer_take_info.setVisibility (View.GONE);
        lins_settle_amount.setVisibility (View.GONE);
    }

    /**
     * 重写返回键侦听事件
     *
     * @param keyCode
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ret stays false when this method finishes the screen on a back press. Every other key,
        // and a back event that is not ACTION_DOWN, goes to the base class and returns its answer.
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Acting on ACTION_DOWN closes the screen as soon as back is pressed, using the
                // same refundSucess rule as the title bar button.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (refundSucess) {
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        finish();
                    }
                } else {
                    ret = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    /**
     * Opens DeliverActivity with the whole detail bean, then finishes so this screen is not left
     * behind it. Passing the bean through putExtra requires OrderDetailBean to be Serializable or
     * Parcelable. The tap does nothing before the detail has loaded.
     */
    @OnClick(R.id.tv_commit)
    public void sendNext(){
        //跳转到发货页面
        if(detailBean!=null){
            Intent intent = new Intent(mContext, DeliverActivity.class);
            intent.putExtra("detailBean",detailBean);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens CheckRefundActivity for the order's refund id and waits for its result under
     * CHECK_CODE. It needs loaded detail and a non-empty refund id, otherwise the tap does
     * nothing. A RESULT_OK answer triggers a reload in onActivityResult.
     */
    @OnClick(R.id.lins_refund_check)
    public void checkRefund(){

        if(detailBean != null && Utils.notEmpty(detailBean.getRefundId())){
            Intent intentd = new Intent(mContext, CheckRefundActivity.class);
            intentd.putExtra("mOrderRefundId",detailBean.getRefundId());
            mContext.startActivityForResult (intentd,CHECK_CODE);
        }
    }

    /**
     * Passes the order number to Utils.copyOid. The tap is ignored until detailBean is set.
     */
    @OnClick(R.id.tv_copy)
    public void copyOrderNo(){
        //复制订单编号
        if(detailBean!=null){
            Utils.copyOid (mContext,detailBean.getOrderNo ());
        }
    }

            /**
             * This field is initialised when the activity is constructed, but its body runs only
             * when the service answers, after onCreate has set mContext and bound the views. It
             * renders the whole screen from one OrderDetailBean. Most texts are set or cleared on
             * every load, so a reload overwrites them; the exceptions are noted below.
             */
            private ModelBase.OnResult detailCallback = new ModelBase.OnResult() {
                @Override
                public void OnListener(ModelBase model) {
                    // The dialog is closed first, so it disappears whether the request succeeded
                    // or failed.
                    DialogUtil.cancelProgressDialog();
                    // On failure only the result message is shown as a toast. detailBean and all
                    // views keep whatever an earlier load put there.
                    if(model.isSuccess()){
                        GoodsOrderDetailModel detailModel = (GoodsOrderDetailModel)model;
                        // When the data or the order detail is absent, nothing is rendered and
                        // detailBean is unchanged, though the dialog is already closed.
                        if(detailModel!=null && detailModel.getData ()!=null && detailModel.getData ().getOrderDetail ()!=null ){
                            OrderDetailBean db = detailModel.getData ().getOrderDetail ();
                            // The bean is stored before rendering, which enables sendNext,
                            // checkRefund and copyOrderNo from this point on.
                            detailBean=db;
                            if(Utils.notEmpty(db.getOrderNo())){
                                tv_order_no.setText("订单编号: "+db.getOrderNo());
                            }else{
                                tv_order_no.setText("");
                            }

                            // An empty order status skips the whole status and amount block and
                            // goes to the branch that hides both action rows.
                            if(Utils.notEmpty(db.getOrderStatus())){
                                String os = db.getOrderStatus();
                                // When opened with "from_message", the refund review entry can be
                                // shown. After a successful review, onActivityResult sets
                                // fromWhere to "from_refund", so a reload falls into the plain
                                // branch and the entry is hidden.
                                if(fromWhere!=null && fromWhere.equals("from_message")){
                                    // Covers audit status "0" or "3" with a message source. The
                                    // status helper runs first, then the commit row is hidden
                                    // regardless of what the helper set. The refund entry shows
                                    // only for audit "0" with payType "7". For example, audit "0"
                                    // with payType "7" shows it, while audit "3", or payType "2",
                                    // hides it.
                                    if(Utils.notEmpty(db.getAuditStatus()) && ("0".equals(db.getAuditStatus())||"3".equals(db.getAuditStatus()))){
                                        //如果是待审核的操作
                                        Utils.setOrderStatus(mContext,os,db.getAuditStatus(),lins_commit,tv_order_status);
                                        if("3".equals(db.getAuditStatus())){
                                            //拒绝退款的时候不显示
                                            lins_refund_check.setVisibility(View.GONE);
                                        }else{
                                            if(Utils.notEmpty(payType) && "7".equals(payType)){
                                                lins_refund_check.setVisibility(View.VISIBLE);
                                            }else{
                                                lins_refund_check.setVisibility(View.GONE);
                                            }
                                        }
                                        lins_commit.setVisibility(View.GONE);
                                    }else{
                                        // Covers any other audit status from a message. The status
                                        // helper may show the commit row, but payType "7" hides it
                                        // again. The refund entry is always hidden on this path.
                                        Utils.setOrderStatus(mContext,os,db.getAuditStatus(),lins_commit,tv_order_status);
                                        if(Utils.notEmpty(payType) && "7".equals(payType)){
                                            lins_commit.setVisibility(View.GONE);
                                        }
                                        lins_refund_check.setVisibility(View.GONE);
                                    }
                                }else{
                                    // Every source other than "from_message" keeps the helper's
                                    // choice for the commit row and hides the refund entry.
                                    Utils.setOrderStatus(mContext,os,db.getAuditStatus(),lins_commit,tv_order_status);
                                    lins_refund_check.setVisibility(View.GONE);
                                }
                                // Status "4" switches the amount colour to a37a732 and puts a
                                // minus sign in front of the amounts. With that status, xfPrice
                                // "12.50" shows as "-12.50" and acAmount "3.00" as "¥ -3.00".
                                // Other statuses use d61518 and show "12.50" and "¥ 3.00". An
                                // empty price falls back to "-0.00" or "0.00".
                                if("4".equals(os)){
                                    tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                                    tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                                    if(Utils.notEmpty(db.getXfPrice())){
                                        tv_sellout_amount_first.setText ("-"+db.getXfPrice ());
                                    }else{
                                        tv_sellout_amount_first.setText ("-0.00");
                                    }
                                    // The activity row shows only when countAct is exactly "1".
                                    // Any other value, or no value, hides it.
                                    if(Utils.notEmpty(db.getCountAct ()) && "1".equals (db.getCountAct ())){
                                        lins_is_activity.setVisibility (View.VISIBLE);
                                        //金额的显示
                                        if(Utils.notEmpty(db.getAcAmount ())){
                                            tv_activity_amount.setText ("¥ -"+db.getAcAmount ());
                                        }else {
                                            tv_activity_amount.setText("¥ -0.00");
                                        }
                                    }else{
                                        lins_is_activity.setVisibility (View.GONE);
                                    }
                                }else{
                                    tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                                    tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
                                    if(Utils.notEmpty(db.getXfPrice())){
                                        tv_sellout_amount_first.setText (db.getXfPrice ());
                                    }else{
                                        tv_sellout_amount_first.setText("0.00");
                                    }
                                    if(Utils.notEmpty (db.getCountAct ()) && "1".equals (db.getCountAct ())){
                                        lins_is_activity.setVisibility (View.VISIBLE);
                                        if(Utils.notEmpty(db.getAcAmount ())){
                                            tv_activity_amount.setText ("¥ "+db.getAcAmount ());
                                        }else {
                                            tv_activity_amount.setText("¥ 0.00");
                                        }
                                    }else{
                                        lins_is_activity.setVisibility (View.GONE);
                                    }
                                }
                            }else{
                                // Hides both action rows. The amount colours, the first amount
                                // text and the activity row keep their earlier state.
                                lins_commit.setVisibility(View.GONE);
                                lins_refund_check.setVisibility(View.GONE);
                            }
                            if(Utils.notEmpty(db.getAcName())){
                                tv_activity_name.setText (db.getAcName());
                            }else{
                                tv_activity_name.setText("");
                            }

                            // This check runs after the status block, so goods type "1" hides the
                            // commit row even if the status logic showed it. The goods type also
                            // picks the icon.
                            if(Utils.notEmpty (db.getGoodsType ()) && "1".equals (db.getGoodsType ())){
                                lins_commit.setVisibility (View.GONE);
                                iv_icon.setImageResource (R.drawable.new_goods_invent);
                            }else{
                                iv_icon.setImageResource (R.drawable.new_goods_detail);
                            }

                            // The receiver panel shows when any one of name, phone or address is
                            // present, and the missing ones are cleared. It hides only when all
                            // three are empty.
                            if(Utils.notEmpty(db.getLinkName()) || Utils.notEmpty(db.getPhone()) || Utils.notEmpty(db.getAddress())){
                                lins_deliver_info.setVisibility (View.VISIBLE);
                                if(Utils.notEmpty (db.getLinkName ())){
                                    tv_receiver_name.setText ("收货人:"+db.getLinkName ());
                                }else{
                                    tv_receiver_name.setText("");
                                }
                                if(Utils.notEmpty (db.getPhone ())){
                                    tv_receiver_mobile.setText (db.getPhone ());
                                }else{
                                    tv_receiver_mobile.setText("");
                                }
                                if(Utils.notEmpty (db.getAddress ())){
                                    tv_receiver_address.setText (db.getAddress ());
                                }else{
                                    tv_receiver_address.setText("");
                                }
                            }else{
                                lins_deliver_info.setVisibility (View.GONE);
                            }

                            // With no message the panel is hidden, so the "无" text set just before
                            // it is not visible while the panel stays hidden.
                            if(Utils.notEmpty (db.getBak ())){
                                tv_leave_message.setText (db.getBak ());
                                lins_leave_message.setVisibility (View.VISIBLE);
                            }else{
                                tv_leave_message.setText ("无");
                                lins_leave_message.setVisibility (View.GONE);
                            }


                            // The shipping row depends only on the express company. When a company
                            // is present but the number is empty, the row shows and
                            // tv_deliver_compress_no keeps whatever text it already had.
                            if(Utils.notEmpty(db.getExpressCompany())){
                                if(Utils.notEmpty(db.getExpressNo())){
                                    tv_deliver_compress_no.setText (db.getExpressCompany ()+":"+db.getExpressNo ());
                                }
                                lins_senddeliver_info.setVisibility (View.VISIBLE);
                            }else{
                                lins_senddeliver_info.setVisibility (View.GONE);
                                tv_deliver_compress_no.setText("");
                            }


                            // The adapter is replaced only for a non-empty list. A null or empty
                            // list leaves any earlier adapter in place.
                            if(db.getGoodsList ()!=null && db.getGoodsList ().size ()>0){
                                GoodsOrderInfoAdapter info = new GoodsOrderInfoAdapter(mContext,db.getGoodsList ());
                                mylist.setAdapter (info);
                            }
                            //设置下边的东西
                            if(Utils.notEmpty(db.getXfPrice())){
                                tv_sellout_amount_second.setText ("¥"+db.getXfPrice ());
                            }else {
                                tv_sellout_amount_second.setText("¥0.00");
                            }

                            // Each summary amount gets a "¥" prefix and falls back to "¥0.00" when
                            // empty. For example, total "30" shows as "¥30".
                            if(Utils.notEmpty(db.getTotal())){
                                tv_info_all_price.setText ("¥"+db.getTotal ());
                            }else {
                                tv_info_all_price.setText("¥0.00");
                            }

                            if(Utils.notEmpty(db.getFreightPrice())){
                                tv_info_deliver_price.setText ("¥"+db.getFreightPrice ());
                            }else {
                                tv_info_deliver_price.setText("¥0.00");
                            }

                            // Discount, voucher and balance deductions are written as negatives,
                            // so yhPrice "5.00" shows as "¥-5.00". Their empty fallback is "¥0.00"
                            // with no minus sign.
                            if(Utils.notEmpty(db.getYhPrice ())){
                                total_discount.setText ("¥-"+db.getYhPrice ());
                            }else{
                                total_discount.setText("¥0.00");
                            }

                            if(Utils.notEmpty(db.getYfPrice())){
                                tv_info_yingfu_price.setText ("¥"+db.getYfPrice ());
                            }else{
                                tv_info_yingfu_price.setText("¥0.00");
                            }

                            if(Utils.notEmpty(db.getXjdkPrice())){
                                privilege_amount.setText ("¥-"+db.getXjdkPrice ());
                            }else {
                                privilege_amount.setText("¥0.00");
                            }
                            if(Utils.notEmpty(db.getYePrice())){
                                balance_pj_amount.setText ("¥-"+db.getYePrice ());
                            }else {
                                balance_pj_amount.setText("¥0.00");
                            }
                            if(Utils.notEmpty(db.getSfPrice())){
                                paysum_final_info.setText ("¥"+db.getSfPrice ());
                            }else {
                                paysum_final_info.setText("¥0.00");
                            }
                            //支付人
                            if(Utils.notEmpty(db.getPayUserName ())){
                                // The payer row and each row after it show with their label only
                                // when the value is non-empty, and are hidden otherwise, so an
                                // absent time leaves no blank row.
                                tv_order_mobile.setText ("支付人: "+db.getPayUserName ());
                                tv_order_mobile.setVisibility (View.VISIBLE);
                            }else{
                                tv_order_mobile.setVisibility (View.GONE);
                            }
                            //支付方式
                            if(Utils.notEmpty(db.getPayType ())){
                                tv_pay_type.setText ("支付方式: "+db.getPayType ());
                                tv_pay_type.setVisibility (View.VISIBLE);
                            }else{
                                tv_pay_type.setVisibility (View.GONE);
                            }
                            //创建时间
                            if(Utils.notEmpty(db.getOrderTime ())){
                                tv_create_time.setText ("创建时间:"+db.getOrderTime ());
                                tv_create_time.setVisibility (View.VISIBLE);
                            }else{
                                tv_create_time.setVisibility (View.GONE);
                            }
                            //付款时间
                            if(Utils.notEmpty (db.getPayTime ())){
                                tv_pay_time.setText ("付款时间:"+db.getPayTime ());
                                tv_pay_time.setVisibility (View.VISIBLE);
                            }else{
                                tv_pay_time.setVisibility (View.GONE);
                            }
                            //发货时间
                            if(Utils.notEmpty(db.getSendTime ())){
                                tv_send_order_time.setText ("发货时间:"+db.getSendTime ());
                                tv_send_order_time.setVisibility (View.VISIBLE);
                            }else{
                                tv_send_order_time.setVisibility (View.GONE);
                            }
                            //确认收货时间
                            if(Utils.notEmpty (db.getConfirmTime ())){
                                tv_confirm_order_time.setText ("确认收货:"+db.getConfirmTime ());
                                tv_confirm_order_time.setVisibility (View.VISIBLE);
                            }else{
                                tv_confirm_order_time.setVisibility (View.GONE);
                            }
                            //退款时间
                            if(Utils.notEmpty(db.getRefundTime ())){
                                tv_refund_time.setText("退款时间:"+db.getRefundTime ());
                                tv_refund_time.setVisibility (View.VISIBLE);
                            }else{
                                tv_refund_time.setVisibility (View.GONE);
                            }
                        }
                    }else{
                        MyToast.show (model.resultMsg);
                    }
                }
            };

    /**
     * Handles the refund review result. Only CHECK_CODE with RESULT_OK counts; a cancel or any
     * other request code leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == CHECK_CODE && resultCode == RESULT_OK){
            fromWhere = "from_refund";
            // Setting refundSucess makes both back paths return RESULT_OK. initData then fetches
            // the order again with the same orderOid.
            refundSucess = true;
            initData ();
        }
    }
}
