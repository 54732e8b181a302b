/*
 * Binds the five tab-bar fields of CustomCategoryTabView to views found by id in source, and
 * clears them again on unbind.
 */
package com.dortatix.yanzhengqi.view;

import android.view.View;

import com.dortatix.yanzhengqi.R;

public class CustomCategoryTabView$$ViewBinder<T extends com.dortatix.yanzhengqi.view.CustomCategoryTabView> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from source, and castView fails if the view does
   * not match the field type, so the layout and the field types must agree.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_category_tab, "field 'mCategoryTabLayout'");
    target.mCategoryTabLayout = finder.castView(view, R.id.layout_category_tab, "field 'mCategoryTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_goto_home, "field 'tv_goto_home'");
    target.tv_goto_home = finder.castView(view, R.id.tv_goto_home, "field 'tv_goto_home'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan'");
    target.tv_jiesuan = finder.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.mCategoryTabLayout = null;
    target.tv_goto_home = null;
    target.tv_message = null;
    target.tv_order = null;
    target.tv_jiesuan = null;
  }
}
