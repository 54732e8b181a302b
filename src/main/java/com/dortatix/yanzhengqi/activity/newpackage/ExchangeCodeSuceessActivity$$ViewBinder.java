/*
 * Connects ExchangeCodeSuceessActivity to its layout. bind finds each view by id, casts it to its
 * field's type and assigns it. It also gives the home and order views debounced click listeners
 * that call gotoHome and gotoOrder. unbind sets all ten view fields back to null.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import com.dortatix.yanzhengqi.R;

public class ExchangeCodeSuceessActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeSuceessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails at bind time, and the error names the field from the quoted text.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_exchange_time, "field 'tv_exchange_time'");
    target.tv_exchange_time = finder.castView(view, R.id.tv_exchange_time, "field 'tv_exchange_time'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.ticket_code, "field 'ticket_code'");
    target.ticket_code = finder.castView(view, R.id.ticket_code, "field 'ticket_code'");
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'merchant_name'");
    target.merchant_name = finder.castView(view, R.id.merchant_name, "field 'merchant_name'");
    view = finder.findRequiredView(source, R.id.validity, "field 'validity'");
    target.validity = finder.castView(view, R.id.validity, "field 'validity'");
    // This view is both stored in a field and wired to a click method, so a single lookup serves
    // both. The description mentions both uses.
    view = finder.findRequiredView(source, R.id.tv_goto_home, "field 'tv_goto_home' and method 'gotoHome'");
    target.tv_goto_home = finder.castView(view, R.id.tv_goto_home, "field 'tv_goto_home'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoHome();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goto_goods_order, "field 'tv_goto_goods_order' and method 'gotoOrder'");
    target.tv_goto_goods_order = finder.castView(view, R.id.tv_goto_goods_order, "field 'tv_goto_goods_order'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoOrder();
        }
      });
    // castView casts to the field's type, RoundImageView. A view of another type under this id
    // fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  /**
   * Only the fields are cleared. The click listeners on tv_goto_home and tv_goto_goods_order stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.tv_exchange_time = null;
    target.name = null;
    target.amount = null;
    target.ticket_code = null;
    target.merchant_name = null;
    target.validity = null;
    target.tv_goto_home = null;
    target.tv_goto_goods_order = null;
    target.image = null;
  }
}
