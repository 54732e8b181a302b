/*
 * Connects SettleInfoView to its layout. bind looks up each of the eleven view fields by id in
 * source and stores it on target. The three row containers lins_h5, lins_app and lins_goods also
 * get click listeners that call h5Click, appClick and goodsClick on target. unbind sets the same
 * eleven fields back to null.
 */
package com.dortatix.yanzhengqi.view;

import android.view.View;

import com.dortatix.yanzhengqi.R;

public class SettleInfoView$$ViewBinder<T extends com.dortatix.yanzhengqi.view.SettleInfoView> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The shared view variable always holds the view found just before. Each setOnClickListener call
   * must stay right after the lookup of its own row, or the handler lands on another view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_settle_week, "field 'tv_settle_week'");
    target.tv_settle_week = finder.castView(view, R.id.tv_settle_week, "field 'tv_settle_week'");
    view = finder.findRequiredView(source, R.id.tv_settle_status, "field 'tv_settle_status'");
    target.tv_settle_status = finder.castView(view, R.id.tv_settle_status, "field 'tv_settle_status'");
    view = finder.findRequiredView(source, R.id.tv_settle_type, "field 'tv_settle_type'");
    target.tv_settle_type = finder.castView(view, R.id.tv_settle_type, "field 'tv_settle_type'");
    view = finder.findRequiredView(source, R.id.tv_settle_time, "field 'tv_settle_time'");
    target.tv_settle_time = finder.castView(view, R.id.tv_settle_time, "field 'tv_settle_time'");
    // The description names both the field and the method, so the error for a missing id lists
    // everything bound to it.
    view = finder.findRequiredView(source, R.id.lins_h5, "field 'lins_h5' and method 'h5Click'");
    target.lins_h5 = finder.castView(view, R.id.lins_h5, "field 'lins_h5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final in bind so the anonymous listener can capture it; the clicked view p0
          // is not used.
          target.h5Click();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_h5_amount, "field 'tv_h5_amount'");
    target.tv_h5_amount = finder.castView(view, R.id.tv_h5_amount, "field 'tv_h5_amount'");
    view = finder.findRequiredView(source, R.id.lins_app, "field 'lins_app' and method 'appClick'");
    target.lins_app = finder.castView(view, R.id.lins_app, "field 'lins_app'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.appClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_app_amount, "field 'tv_app_amount'");
    target.tv_app_amount = finder.castView(view, R.id.tv_app_amount, "field 'tv_app_amount'");
    view = finder.findRequiredView(source, R.id.lins_goods, "field 'lins_goods' and method 'goodsClick'");
    target.lins_goods = finder.castView(view, R.id.lins_goods, "field 'lins_goods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goodsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goods_amount, "field 'tv_goods_amount'");
    target.tv_goods_amount = finder.castView(view, R.id.tv_goods_amount, "field 'tv_goods_amount'");
  }

  @Override public void unbind(T target) {
    target.tv_amount = null;
    target.tv_settle_week = null;
    target.tv_settle_status = null;
    target.tv_settle_type = null;
    target.tv_settle_time = null;
    target.lins_h5 = null;
    target.tv_h5_amount = null;
    target.lins_app = null;
    target.tv_app_amount = null;
    target.lins_goods = null;
    target.tv_goods_amount = null;
  }
}
