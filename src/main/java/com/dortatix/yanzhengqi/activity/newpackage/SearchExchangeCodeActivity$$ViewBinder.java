/*
 * Binds the four views of the exchange-code search screen to the activity's fields: a container
 * layout, the result list, the empty-state layout and the search view. bind finds each required
 * view by id and casts it to the field's declared type, and unbind sets the same four fields back
 * to null.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.ShoppingSearchView;
import com.dortatix.yanzhengqi.view.XListView;

public class SearchExchangeCodeActivity$$ViewBinder<T extends SearchExchangeCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops the binding, and the error carries the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_merchant, "field 'rl_merchant'");
    target.rl_merchant = finder.castView(view, R.id.rl_merchant, "field 'rl_merchant'");
    view = finder.findRequiredView(source, R.id.merchantList, "field 'merchantList'");
    target.merchantList = finder.castView(view, R.id.merchantList, "field 'merchantList'");
    view = finder.findRequiredView(source, R.id.lins_mer_order_empty, "field 'lins_mer_order_empty'");
    target.lins_mer_order_empty = finder.castView(view, R.id.lins_mer_order_empty, "field 'lins_mer_order_empty'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
  }

  @Override public void unbind(T target) {
    target.rl_merchant = null;
    target.merchantList = null;
    target.lins_mer_order_empty = null;
    target.mSearchView = null;
  }
}
