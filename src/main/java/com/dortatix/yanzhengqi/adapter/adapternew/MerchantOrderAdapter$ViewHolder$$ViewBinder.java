/*
 * Binds the seven TextView fields of MerchantOrderAdapter.ViewHolder through Butter Knife. bind
 * finds each view by id in the source view, casts it to the field's type and assigns it. unbind
 * sets the same fields back to null. This binding runs when the holder's constructor calls
 * ButterKnife.bind(this, view).
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;

public class MerchantOrderAdapter$ViewHolder$$ViewBinder<T extends MerchantOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the row layout; the quoted field name goes
   * into that error message. castView then casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fuhao, "field 'tv_fuhao'");
    target.tv_fuhao = finder.castView(view, R.id.tv_fuhao, "field 'tv_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_is_zero_avtivity, "field 'tv_is_zero_avtivity'");
    target.tv_is_zero_avtivity = finder.castView(view, R.id.tv_is_zero_avtivity, "field 'tv_is_zero_avtivity'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
  }

  /**
   * Clears the same seven fields that bind sets, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_fuhao = null;
    target.tv_price = null;
    target.tv_is_zero_avtivity = null;
    target.tv_order_no = null;
    target.tv_order_status = null;
    target.tv_pay_time = null;
    target.tv_pay_type = null;
  }
}
