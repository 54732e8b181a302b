/*
 * Connects the view fields of SettleMerchantDetailActivity to the views in its inflated layout,
 * and clears them again. bind looks up each id in source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on target. It then attaches a click handler that
 * calls copyOrderNo. unbind nulls the same fields so target stops referencing those views. bind
 * must run after the layout has been set: any id that is not found makes the lookup fail, and the
 * quoted field name appears in the error message. The ids and field names here must match the
 * @Bind annotations in the activity.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * The class is typed on T, so one binder serves the activity or any subclass of it. The activity's
 * fields have no access modifier, and this class sits in the same package, which is what lets it
 * write them directly.
 */
public class SettleMerchantDetailActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.SettleMerchantDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches; when the activity calls ButterKnife.bind(this), source
   * is the activity itself. The single local view is reused for each lookup-then-cast pair below,
   * so it holds only the most recent lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first calls findRequiredView, which fails rather than returning null when the id
    // is missing from source. It then calls castView, which fails if the view is not of the
    // field's type, for example if the layout_content id pointed at something other than a
    // ScrollView. The quoted string is only the label used in those failure messages.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    // layout_content is cast to ScrollView, and lins_* fields to LinearLayout. The layout must
    // declare those exact widget types, or this cast fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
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
    view = finder.findRequiredView(source, R.id.tv_sellout_amount_second, "field 'tv_sellout_amount_second'");
    target.tv_sellout_amount_second = finder.castView(view, R.id.tv_sellout_amount_second, "field 'tv_sellout_amount_second'");
    view = finder.findRequiredView(source, R.id.tv_discount_no_amount, "field 'tv_discount_no_amount'");
    target.tv_discount_no_amount = finder.castView(view, R.id.tv_discount_no_amount, "field 'tv_discount_no_amount'");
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
    // rl_act_take is the only RelativeLayout field. Changing its tag in the layout means changing
    // the activity field's type as well, or the cast here fails.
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
    view = finder.findRequiredView(source, R.id.lins_code, "field 'lins_code'");
    target.lins_code = finder.castView(view, R.id.lins_code, "field 'lins_code'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
    // Here the id and the field name differ: the id code_number fills the field tv_code. The label
    // names the field, so a failure points at the activity member, not at the layout id.
    view = finder.findRequiredView(source, R.id.code_number, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.code_number, "field 'tv_code'");
    // tv_copy has no field on target. It is looked up only so a click handler can be attached, and
    // the label marks it as a method binding for copyOrderNo, so a missing tv_copy view still
    // fails bind.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after a
    // handled click has run. As a result, a quick double tap on the copy button calls copyOrderNo
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it. The clicked view p0 is
        // ignored, and copyOrderNo takes no arguments.
        target.copyOrderNo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.layout_content = null;
    target.tv_order_no = null;
    target.tv_fuhao = null;
    target.tv_sellout_amount_first = null;
    target.lins_is_activity = null;
    target.tv_activity_amount = null;
    target.tv_activity_name = null;
    target.tv_order_status = null;
    target.tv_sellout_amount_second = null;
    target.tv_discount_no_amount = null;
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
    target.tv_refund_time = null;
    target.lins_code = null;
    target.iv_code = null;
    // tv_code is nulled under its field name, not under its layout id code_number.
    target.tv_code = null;
  }
}
