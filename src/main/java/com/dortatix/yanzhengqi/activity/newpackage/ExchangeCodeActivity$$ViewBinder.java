/*
 * Connects ExchangeCodeActivity to its layout. bind looks up the title bar and the code input by
 * id and stores them in the activity's fields, then makes the exchange and scan views call
 * exchangeCommit and scanCode when tapped. unbind clears the two view fields again.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import com.dortatix.yanzhengqi.R;

public class ExchangeCodeActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is not in the inflated layout, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titlebar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'exchangeCommit'");
    // DebouncingOnClickListener ignores a click that comes before the main thread has finished
    // with the previous one, so a quick double tap calls exchangeCommit only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exchangeCommit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_scan, "method 'scanCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.scanCode();
        }
      });
  }

  /**
   * Only the two view fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.et_code = null;
  }
}
