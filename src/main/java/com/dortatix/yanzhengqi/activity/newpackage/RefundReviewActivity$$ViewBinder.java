/*
 * Binds RefundReviewActivity's title bar field to its view by id, and unbind clears that field
 * again.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;

public class RefundReviewActivity$$ViewBinder<T extends RefundReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout lacks R.id.titlebar.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
