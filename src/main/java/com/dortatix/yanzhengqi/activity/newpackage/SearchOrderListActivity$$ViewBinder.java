/*
 * Connects SearchOrderListActivity's view fields to the inflated layout. bind looks up each view
 * by resource id in the source and casts it to the field's type, and unbind sets the same seven
 * fields back to null. bind has to run after the layout is in place, because ButterKnife's
 * findRequiredView throws when a required view is not found.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.ShoppingSearchView;
import com.dortatix.yanzhengqi.view.XListView;

public class SearchOrderListActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.SearchOrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each call is only the label used in the finder's error message when a
   * view is missing or of the wrong type. The search view's id differs from its field name, so its
   * label names mSearchView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //商家
    view = finder.findRequiredView(source, R.id.rl_merchant, "field 'rl_merchant'");
    target.rl_merchant = finder.castView(view, R.id.rl_merchant, "field 'rl_merchant'");
    view = finder.findRequiredView(source, R.id.merchantList, "field 'merchantList'");
    target.merchantList = finder.castView(view, R.id.merchantList, "field 'merchantList'");
    view = finder.findRequiredView(source, R.id.lins_mer_order_empty, "field 'lins_mer_order_empty'");
    target.lins_mer_order_empty = finder.castView(view, R.id.lins_mer_order_empty, "field 'lins_mer_order_empty'");
    //商品
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'");
    target.rl_goods = finder.castView(view, R.id.rl_goods, "field 'rl_goods'");
    view = finder.findRequiredView(source, R.id.goodsList, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goodsList, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.lins_goods_order_empty, "field 'lins_goods_order_empty'");
    target.lins_goods_order_empty = finder.castView(view, R.id.lins_goods_order_empty, "field 'lins_goods_order_empty'");


    view = finder.findRequiredView(source, R.id.search, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search, "field 'mSearchView'");
  }

  /**
   * After this runs, the list fields are null, which the activity's onMerLoad and onGoodsLoad test
   * before they touch the lists.
   */
  @Override public void unbind(T target) {
    target.rl_merchant = null;
    target.merchantList = null;
    target.lins_mer_order_empty = null;

    target.rl_goods = null;
    target.goodsList = null;
    target.lins_goods_order_empty = null;

    target.mSearchView = null;
  }
}
