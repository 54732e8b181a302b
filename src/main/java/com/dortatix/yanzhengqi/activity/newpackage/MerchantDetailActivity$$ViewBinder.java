/*
 * Connects the order-detail activity's annotated fields to views in its layout and wires the copy
 * button, for use by ButterKnife.bind. bind looks up each view by resource id through the Finder,
 * which throws when an id is absent, then casts it and assigns it to the target's field. The copy
 * button gets a debouncing click listener that calls target.copyOrderNo. unbind nulls the same
 * fields so the activity stops holding its views, but it leaves that click listener on the button.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * T is bounded to MerchantDetailActivity so the binder can write that activity's package-private
 * fields directly, which only works because both classes sit in the same package.
 */
public class MerchantDetailActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup; each result is used by the cast on the
        // following line before the next lookup overwrites it.
        View view;
        // The quoted description is only used to build the error message when the id is missing or
        // the view has the wrong type, so it names the target field rather than the id.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        // castView casts to the field's declared type, here TitleBarView; a layout view of another
        // class fails at this point instead of later in the activity.
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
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
        view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name'");
        target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
        view = finder.findRequiredView(source, R.id.tv_activity_amount, "field 'tv_activity_amount'");
        target.tv_activity_amount = finder.castView(view, R.id.tv_activity_amount, "field 'tv_activity_amount'");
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
        view = finder.findRequiredView(source, R.id.lins_code, "field 'lins_code'");
        target.lins_code = finder.castView(view, R.id.lins_code, "field 'lins_code'");
        view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
        target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
        // The layout id code_number fills the field tv_code; because the names differ, renaming
        // either one means editing both this lookup and the matching @Bind in the activity.
        view = finder.findRequiredView(source, R.id.code_number, "field 'tv_code'");
        target.tv_code = finder.castView(view, R.id.code_number, "field 'tv_code'");
        // tv_copy is looked up but not kept in any field; its only use is the listener below, and
        // the description names the method, so a missing id reports method 'copyOrderNo'.
        view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
        // DebouncingOnClickListener swallows repeat clicks that arrive before it re-enables
        // itself, so a fast double tap calls copyOrderNo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final and captured by the listener, so the button keeps a reference to
                // the activity for as long as it keeps this listener.
                target.copyOrderNo();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here in the same order; a field added to bind
        // needs a matching line here, and any use of these fields after unbind sees null.
        target.mTitlebar = null;
        target.layout_content = null;
        target.tv_order_no = null;
        target.tv_fuhao = null;
        target.tv_sellout_amount_first = null;
        target.lins_is_activity = null;
        target.tv_activity_name = null;
        target.tv_activity_amount = null;
        target.tv_order_status = null;
        target.tv_sellout_amount_second = null;
        target.tv_discount_no_amount = null;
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
        target.lins_code = null;
        target.iv_code = null;
        target.tv_code = null;
    }
}
