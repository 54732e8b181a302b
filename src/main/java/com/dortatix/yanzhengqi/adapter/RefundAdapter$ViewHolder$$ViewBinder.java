/*
 * Fills the fifteen view fields of a RefundAdapter.ViewHolder from a row layout and clears them
 * again. bind looks up each view by its resource id in the source and casts it to the field's
 * type. unbind sets every one of those fields back to null. RefundAdapter's ViewHolder constructor
 * reaches bind through ButterKnife.bind, so a row's holder is usable only after bind has run on
 * the inflated row view.
 */
package com.dortatix.yanzhengqi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;

public class RefundAdapter$ViewHolder$$ViewBinder<T extends RefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks a view up and then casts it. findRequiredView fails with an exception
   * naming the field in its description string when the id is absent from source. A layout missing
   * any of these fifteen ids therefore breaks on the first row instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fuhao, "field 'tv_fuhao'");
    target.tv_fuhao = finder.castView(view, R.id.tv_fuhao, "field 'tv_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_is_zero_avtivity, "field 'tv_is_zero_avtivity'");
    target.tv_is_zero_avtivity = finder.castView(view, R.id.tv_is_zero_avtivity, "field 'tv_is_zero_avtivity'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tv_item_price'");
    target.tv_item_price = finder.castView(view, R.id.tv_item_price, "field 'tv_item_price'");
    view = finder.findRequiredView(source, R.id.tv_item_num, "field 'tv_item_num'");
    target.tv_item_num = finder.castView(view, R.id.tv_item_num, "field 'tv_item_num'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tv_all_num'");
    target.tv_all_num = finder.castView(view, R.id.tv_all_num, "field 'tv_all_num'");
    // lins_address is the one field cast to LinearLayout rather than TextView. castView uses the
    // declared field type, so changing this view's type in the layout without changing the field
    // fails here.
    view = finder.findRequiredView(source, R.id.lins_address, "field 'lins_address'");
    target.lins_address = finder.castView(view, R.id.lins_address, "field 'lins_address'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    target.tv_receiver_name = finder.castView(view, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    view = finder.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    target.tv_receiver_mobile = finder.castView(view, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    target.tv_receiver_address = finder.castView(view, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
    view = finder.findRequiredView(source, R.id.tv_refund_commit, "field 'tv_refund_commit'");
    target.tv_refund_commit = finder.castView(view, R.id.tv_refund_commit, "field 'tv_refund_commit'");
  }

  /**
   * Clears the same fifteen fields that bind sets, so the holder no longer points at the row's
   * views. After this, every field is null and calling a method on any of them in getView would
   * throw.
   */
  @Override public void unbind(T target) {
    target.tv_fuhao = null;
    target.tv_price = null;
    target.tv_is_zero_avtivity = null;
    target.tv_order_status = null;
    target.tv_goods_name = null;
    target.tv_item_price = null;
    target.tv_item_num = null;
    target.tv_all_num = null;
    target.lins_address = null;
    target.tv_receiver_name = null;
    target.tv_receiver_mobile = null;
    target.tv_receiver_address = null;
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_refund_commit = null;
  }
}
