/*
 * Connects the refund list screen's fields to the views of its layout and wires the two tab labels
 * to click handlers. bind looks up each view by id, casts it to the field's type and stores it on
 * the target. The two tab labels also get debouncing click listeners that call chenckPending and
 * refundSuccess on the target. unbind clears the same five fields, so it belongs after bind, once
 * the views are no longer used.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

public class RefundListActivity$$ViewBinder<T extends RefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every listed id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_check_pending, "field 'tv_check_pending' and method 'chenckPending'");
    target.tv_check_pending = finder.castView(view, R.id.tv_check_pending, "field 'tv_check_pending'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chenckPending();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_already, "field 'tv_refund_already' and method 'refundSuccess'");
    target.tv_refund_already = finder.castView(view, R.id.tv_refund_already, "field 'tv_refund_already'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.refundSuccess();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.tv_check_pending = null;
    target.tv_refund_already = null;
    target.mList = null;
    target.tv_empty = null;
  }
}
