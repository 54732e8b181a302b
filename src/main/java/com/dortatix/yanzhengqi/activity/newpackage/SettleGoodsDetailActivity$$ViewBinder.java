/*
 * Wires the order-detail activity's widgets to its fields and connects its copy button to a
 * handler. bind looks up each of 51 view ids in source, casts each view to the type of the
 * matching field on target, and stores it there. ButterKnife.bind(this) in the activity's onCreate
 * runs bind with the activity as both target and source, so it has to come after setContentView
 * has inflated the layout. The tv_copy view is not stored anywhere but gets a click listener that
 * calls copyOrderNo on target. unbind undoes only the field side, setting the same 51 fields back
 * to null.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

/**
 * The bound T may be the activity or any subclass of it. Every field written here is
 * package-visible on the activity, and this class sits in the same package, which is what lets it
 * assign them. Making one of those fields private would stop this class from compiling.
 */
public class SettleGoodsDetailActivity$$ViewBinder<T extends SettleGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how an id is resolved against source; for an activity that is a findViewById
   * lookup in its content view. target is final so the anonymous click listener further down can
   * capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each value is consumed by the castView on
    // the next line before the following lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException carrying the description string when the id
    // is not in the inflated layout. A renamed or removed id therefore fails at bind time instead
    // of leaving a null field. Binding stops at the first missing id, so every field after it
    // stays unassigned.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    // castView's result type is inferred from the field being assigned, here the title bar's
    // declared type. A layout element of a different class makes it throw, naming the same
    // description, so each field type and its layout element must agree.
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.lins_commit, "field 'lins_commit'");
    target.lins_commit = finder.castView(view, R.id.lins_commit, "field 'lins_commit'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_fuhao, "field 'tv_fuhao'");
    target.tv_fuhao = finder.castView(view, R.id.tv_fuhao, "field 'tv_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_sellout_amount_first, "field 'tv_sellout_amount_first'");
    target.tv_sellout_amount_first = finder.castView(view, R.id.tv_sellout_amount_first, "field 'tv_sellout_amount_first'");
    view = finder.findRequiredView(source, R.id.lins_is_activity, "field 'lins_is_activity'");
    target.lins_is_activity = finder.castView(view, R.id.lins_is_activity, "field 'lins_is_activity'");
    view = finder.findRequiredView(source, R.id.tv_activity_amount, "field 'tv_activity_amount'");
    target.tv_activity_amount = finder.castView(view, R.id.tv_activity_amount, "field 'tv_activity_amount'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.lins_deliver_info, "field 'lins_deliver_info'");
    target.lins_deliver_info = finder.castView(view, R.id.lins_deliver_info, "field 'lins_deliver_info'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    target.tv_receiver_name = finder.castView(view, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    view = finder.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    target.tv_receiver_mobile = finder.castView(view, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    target.tv_receiver_address = finder.castView(view, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    view = finder.findRequiredView(source, R.id.lins_leave_message, "field 'lins_leave_message'");
    target.lins_leave_message = finder.castView(view, R.id.lins_leave_message, "field 'lins_leave_message'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'tv_leave_message'");
    target.tv_leave_message = finder.castView(view, R.id.tv_leave_message, "field 'tv_leave_message'");
    view = finder.findRequiredView(source, R.id.lins_senddeliver_info, "field 'lins_senddeliver_info'");
    target.lins_senddeliver_info = finder.castView(view, R.id.lins_senddeliver_info, "field 'lins_senddeliver_info'");
    view = finder.findRequiredView(source, R.id.tv_deliver_compress_no, "field 'tv_deliver_compress_no'");
    target.tv_deliver_compress_no = finder.castView(view, R.id.tv_deliver_compress_no, "field 'tv_deliver_compress_no'");
    // mylist must be set by the time the activity's initTitleBar calls setFocusable on it, which
    // is why bind runs before that method in onCreate.
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.tv_sellout_amount_second, "field 'tv_sellout_amount_second'");
    target.tv_sellout_amount_second = finder.castView(view, R.id.tv_sellout_amount_second, "field 'tv_sellout_amount_second'");
    view = finder.findRequiredView(source, R.id.tv_info_all_price, "field 'tv_info_all_price'");
    target.tv_info_all_price = finder.castView(view, R.id.tv_info_all_price, "field 'tv_info_all_price'");
    view = finder.findRequiredView(source, R.id.tv_info_deliver_price, "field 'tv_info_deliver_price'");
    target.tv_info_deliver_price = finder.castView(view, R.id.tv_info_deliver_price, "field 'tv_info_deliver_price'");
    view = finder.findRequiredView(source, R.id.tv_info_yingfu_price, "field 'tv_info_yingfu_price'");
    target.tv_info_yingfu_price = finder.castView(view, R.id.tv_info_yingfu_price, "field 'tv_info_yingfu_price'");
    view = finder.findRequiredView(source, R.id.total_discount, "field 'total_discount'");
    target.total_discount = finder.castView(view, R.id.total_discount, "field 'total_discount'");
    view = finder.findRequiredView(source, R.id.privilege_amount, "field 'privilege_amount'");
    target.privilege_amount = finder.castView(view, R.id.privilege_amount, "field 'privilege_amount'");
    view = finder.findRequiredView(source, R.id.balance_pj_amount, "field 'balance_pj_amount'");
    target.balance_pj_amount = finder.castView(view, R.id.balance_pj_amount, "field 'balance_pj_amount'");
    view = finder.findRequiredView(source, R.id.paysum_final_info, "field 'paysum_final_info'");
    target.paysum_final_info = finder.castView(view, R.id.paysum_final_info, "field 'paysum_final_info'");
    // This and the next few section layouts are also used straight after binding: initTitleBar
    // toggles lins_fee_info, lins_mer_take_info, lins_settle_amount and lins_commit right away.
    view = finder.findRequiredView(source, R.id.lins_fee_info, "field 'lins_fee_info'");
    target.lins_fee_info = finder.castView(view, R.id.lins_fee_info, "field 'lins_fee_info'");
    view = finder.findRequiredView(source, R.id.tv_fee_sum, "field 'tv_fee_sum'");
    target.tv_fee_sum = finder.castView(view, R.id.tv_fee_sum, "field 'tv_fee_sum'");
    view = finder.findRequiredView(source, R.id.app_trade_amount, "field 'app_trade_amount'");
    target.app_trade_amount = finder.castView(view, R.id.app_trade_amount, "field 'app_trade_amount'");
    view = finder.findRequiredView(source, R.id.tv_jffxAmount, "field 'tv_jffxAmount'");
    target.tv_jffxAmount = finder.castView(view, R.id.tv_jffxAmount, "field 'tv_jffxAmount'");
    view = finder.findRequiredView(source, R.id.tv_pjdlAmount, "field 'tv_pjdlAmount'");
    target.tv_pjdlAmount = finder.castView(view, R.id.tv_pjdlAmount, "field 'tv_pjdlAmount'");
    view = finder.findRequiredView(source, R.id.tv_h5_trade_amount, "field 'tv_h5_trade_amount'");
    target.tv_h5_trade_amount = finder.castView(view, R.id.tv_h5_trade_amount, "field 'tv_h5_trade_amount'");
    view = finder.findRequiredView(source, R.id.tv_h5_jffx_amount, "field 'tv_h5_jffx_amount'");
    target.tv_h5_jffx_amount = finder.castView(view, R.id.tv_h5_jffx_amount, "field 'tv_h5_jffx_amount'");
    view = finder.findRequiredView(source, R.id.lins_mer_take_info, "field 'lins_mer_take_info'");
    target.lins_mer_take_info = finder.castView(view, R.id.lins_mer_take_info, "field 'lins_mer_take_info'");
    view = finder.findRequiredView(source, R.id.tv_mer_take_sum, "field 'tv_mer_take_sum'");
    target.tv_mer_take_sum = finder.castView(view, R.id.tv_mer_take_sum, "field 'tv_mer_take_sum'");
    view = finder.findRequiredView(source, R.id.tv_xj_take, "field 'tv_xj_take'");
    target.tv_xj_take = finder.castView(view, R.id.tv_xj_take, "field 'tv_xj_take'");
    view = finder.findRequiredView(source, R.id.rl_act_take, "field 'rl_act_take'");
    target.rl_act_take = finder.castView(view, R.id.rl_act_take, "field 'rl_act_take'");
    view = finder.findRequiredView(source, R.id.tv_act_name, "field 'tv_act_name'");
    target.tv_act_name = finder.castView(view, R.id.tv_act_name, "field 'tv_act_name'");
    view = finder.findRequiredView(source, R.id.tv_act_amount, "field 'tv_act_amount'");
    target.tv_act_amount = finder.castView(view, R.id.tv_act_amount, "field 'tv_act_amount'");
    view = finder.findRequiredView(source, R.id.lins_settle_amount, "field 'lins_settle_amount'");
    target.lins_settle_amount = finder.castView(view, R.id.lins_settle_amount, "field 'lins_settle_amount'");
    view = finder.findRequiredView(source, R.id.tv_settle_amount, "field 'tv_settle_amount'");
    target.tv_settle_amount = finder.castView(view, R.id.tv_settle_amount, "field 'tv_settle_amount'");
    view = finder.findRequiredView(source, R.id.tv_order_mobile, "field 'tv_order_mobile'");
    target.tv_order_mobile = finder.castView(view, R.id.tv_order_mobile, "field 'tv_order_mobile'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
    view = finder.findRequiredView(source, R.id.tv_send_order_time, "field 'tv_send_order_time'");
    target.tv_send_order_time = finder.castView(view, R.id.tv_send_order_time, "field 'tv_send_order_time'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_time, "field 'tv_confirm_order_time'");
    target.tv_confirm_order_time = finder.castView(view, R.id.tv_confirm_order_time, "field 'tv_confirm_order_time'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time'");
    target.tv_refund_time = finder.castView(view, R.id.tv_refund_time, "field 'tv_refund_time'");
    // The description says method 'copyOrderNo' rather than a field, because tv_copy has no field
    // on the activity. Only its click is bound, and the local reference to the view is dropped
    // when bind returns.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
    // DebouncingOnClickListener screens out rapid repeat clicks and passes the remaining ones on
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view p0 is not forwarded, because copyOrderNo takes no argument. copyOrderNo
        // does its own check for data that has not loaded yet.
        target.copyOrderNo();
      }
    });
  }

  /**
   * Clears the same 51 fields in the order bind set them, dropping the activity's references to
   * its views. The click listener on tv_copy is not touched here and stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.layout_content = null;
    target.lins_commit = null;
    target.tv_commit = null;
    target.iv_icon = null;
    target.tv_order_no = null;
    target.tv_fuhao = null;
    target.tv_sellout_amount_first = null;
    target.lins_is_activity = null;
    target.tv_activity_amount = null;
    target.tv_activity_name = null;
    target.tv_order_status = null;
    target.lins_deliver_info = null;
    target.tv_receiver_name = null;
    target.tv_receiver_mobile = null;
    target.tv_receiver_address = null;
    target.lins_leave_message = null;
    target.tv_leave_message = null;
    target.lins_senddeliver_info = null;
    target.tv_deliver_compress_no = null;
    target.mylist = null;
    target.tv_sellout_amount_second = null;
    target.tv_info_all_price = null;
    target.tv_info_deliver_price = null;
    target.tv_info_yingfu_price = null;
    target.total_discount = null;
    target.privilege_amount = null;
    target.balance_pj_amount = null;
    target.paysum_final_info = null;
    target.lins_fee_info = null;
    target.tv_fee_sum = null;
    target.app_trade_amount = null;
    target.tv_jffxAmount = null;
    target.tv_pjdlAmount = null;
    target.tv_h5_trade_amount = null;
    target.tv_h5_jffx_amount = null;
    target.lins_mer_take_info = null;
    target.tv_mer_take_sum = null;
    target.tv_xj_take = null;
    target.rl_act_take = null;
    target.tv_act_name = null;
    target.tv_act_amount = null;
    target.lins_settle_amount = null;
    target.tv_settle_amount = null;
    target.tv_order_mobile = null;
    target.tv_pay_type = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_send_order_time = null;
    target.tv_confirm_order_time = null;
    // Any field added to bind needs a matching null assignment in this method as well, or unbind
    // will keep holding that view.
    target.tv_refund_time = null;
  }
}
