/*
 * Looks up the view pager and category tab view in the source, casts each to its field's type and
 * stores it on a MainActivity; a missing view fails with the quoted field name.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;

public class MainActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.categorytab_view, "field 'mCategoryTabView'");
    target.mCategoryTabView = finder.castView(view, R.id.categorytab_view, "field 'mCategoryTabView'");
  }

  /**
   * Clears both fields, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mCategoryTabView = null;
  }
}
