/*
 * Connects the fifteen view fields of GoodsOrderListAdapter.ViewHolder to the views of a row by
 * resource id, and clears them again. ButterKnife finds this class by its name when ViewHolder's
 * constructor calls ButterKnife.bind. bind looks up each id with findRequiredView and then
 * converts the view with castView to the field's declared type. unbind sets the same fields back
 * to null. A field added to or renamed in ViewHolder needs a matching pair of lines in bind and a
 * line in unbind.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;

/**
 * T is bounded by ViewHolder, so the same binder can serve it or any subclass that keeps these
 * fields.
 */
public class GoodsOrderListAdapter$ViewHolder$$ViewBinder<T extends GoodsOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row; the one local variable `view` is reused for each lookup, and each
   * lookup is assigned right away before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row. The description string names the
    // field in that error, so a layout that drops a view fails here when the row is bound, not
    // later in getView.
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
    // Only lins_address is converted to LinearLayout; every other field is a TextView. If the
    // layout's view type does not match, castView fails.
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
    view = finder.findRequiredView(source, R.id.tv_received_commit, "field 'tv_received_commit'");
    target.tv_received_commit = finder.castView(view, R.id.tv_received_commit, "field 'tv_received_commit'");
  }

  /**
   * Clears exactly the fields that bind set, so none of the holder's references are kept after
   * unbinding.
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
    target.tv_received_commit = null;
  }
}
