/*
 * Connects each view the refund-detail screen uses to a field of a GoodsOrderRefundDetailActivity
 * and wires three click handlers back to its methods. bind looks each view up by resource id in
 * source, casts it to the field's declared type and stores it directly into the target, which is
 * why those fields cannot be private. unbind later clears the same fields so the activity no
 * longer holds the view objects. The activity's @Bind and @OnClick annotations list the same ids
 * and members, so the two files must be kept in step.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

/**
 * T lets one binder serve the activity or any subclass of it; ButterKnife locates this class from
 * the target's class name when the activity calls ButterKnife.bind(this).
 */
public class GoodsOrderRefundDetailActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder hides how that search is done. Each
   * findRequiredView call throws an exception naming the quoted field or method when the id is
   * absent, so a layout missing any of these ids stops binding there and leaves every later field
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; a listener is always attached to the value found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    // castView checks the found view against the field's type, so a layout that gives this id to a
    // different widget class fails during binding rather than at first use.
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.lins_commit, "field 'lins_commit'");
    target.lins_commit = finder.castView(view, R.id.lins_commit, "field 'lins_commit'");
    // The description names both a field and a method because this one view supplies the tv_commit
    // field and the sendNext click.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'sendNext'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    // The listener captures target, so clicks reach the activity instance being bound.
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a double tap cannot start the delivery screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // sendNext acts only once a successful detail load has set detailBean.
        target.sendNext();
      }
    });
    // The click is wired to the container row, not to its text view, so a tap anywhere in the row
    // triggers checkRefund.
    view = finder.findRequiredView(source, R.id.lins_refund_check, "field 'lins_refund_check' and method 'checkRefund'");
    target.lins_refund_check = finder.castView(view, R.id.lins_refund_check, "field 'lins_refund_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // checkRefund does nothing unless the loaded detail carries a non-empty refund id.
        target.checkRefund();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_check, "field 'tv_refund_check'");
    target.tv_refund_check = finder.castView(view, R.id.tv_refund_check, "field 'tv_refund_check'");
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
    // The activity sets this list's adapter only after a successful detail load that has goods.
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
    // These three rows are bound only so the activity can hide them in initTitleBar; nothing
    // writes values to them.
    view = finder.findRequiredView(source, R.id.lins_fee_info, "field 'lins_fee_info'");
    target.lins_fee_info = finder.castView(view, R.id.lins_fee_info, "field 'lins_fee_info'");
    view = finder.findRequiredView(source, R.id.lins_mer_take_info, "field 'lins_mer_take_info'");
    target.lins_mer_take_info = finder.castView(view, R.id.lins_mer_take_info, "field 'lins_mer_take_info'");
    view = finder.findRequiredView(source, R.id.lins_settle_amount, "field 'lins_settle_amount'");
    target.lins_settle_amount = finder.castView(view, R.id.lins_settle_amount, "field 'lins_settle_amount'");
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
    // tv_copy has a click method but no matching field, so nothing is stored on target and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.copyOrderNo();
      }
    });
  }

  /**
   * Sets to null every field bind filled, in the same order. The click listeners stay on the
   * views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.layout_content = null;
    target.lins_commit = null;
    target.tv_commit = null;
    target.lins_refund_check = null;
    target.tv_refund_check = null;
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
    target.lins_mer_take_info = null;
    target.lins_settle_amount = null;
    target.tv_order_mobile = null;
    target.tv_pay_type = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_send_order_time = null;
    target.tv_confirm_order_time = null;
    target.tv_refund_time = null;
  }
}
