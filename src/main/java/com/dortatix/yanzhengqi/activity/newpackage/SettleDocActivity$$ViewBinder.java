/*
 * Binds SettleDocActivity's title bar and list fields to views looked up by id through
 * ButterKnife's finder, and clears both fields again on unbind.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

public class SettleDocActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.SettleDocActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
  }

  /**
   * Nulls both fields so that the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mylist = null;
  }
}
