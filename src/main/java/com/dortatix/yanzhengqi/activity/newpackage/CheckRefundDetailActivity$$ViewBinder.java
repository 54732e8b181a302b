/*
 * Binds the view fields and click handlers of a CheckRefundDetailActivity to views found under a
 * source object, and clears those fields again. bind looks up each view by resource ID through the
 * Finder, casts it to the field's type and assigns it to the target. Four of the views also get a
 * debounced click listener that calls a method on the target: the three images and the copy
 * button. unbind nulls every field that bind assigned, so bind must run before the activity reads
 * any of these fields.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

/**
 * Bounding T to the activity type lets the binder assign its package-visible fields and call its
 * public click methods directly.
 */
public class CheckRefundDetailActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.CheckRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method being bound, and the Finder uses it in its
   * error message if a required view is missing or has the wrong type. The target's layout must
   * already be set, or the first lookup fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recent lookup so that a click listener can be attached to the same view right
    // after it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_refund_order_oid, "field 'tv_refund_order_oid'");
    target.tv_refund_order_oid = finder.castView(view, R.id.tv_refund_order_oid, "field 'tv_refund_order_oid'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_commit_refund_time, "field 'tv_commit_refund_time'");
    target.tv_commit_refund_time = finder.castView(view, R.id.tv_commit_refund_time, "field 'tv_commit_refund_time'");
    view = finder.findRequiredView(source, R.id.lins_wx_ali, "field 'lins_wx_ali'");
    target.lins_wx_ali = finder.castView(view, R.id.lins_wx_ali, "field 'lins_wx_ali'");
    view = finder.findRequiredView(source, R.id.tv_wx_ali, "field 'tv_wx_ali'");
    target.tv_wx_ali = finder.castView(view, R.id.tv_wx_ali, "field 'tv_wx_ali'");
    view = finder.findRequiredView(source, R.id.tv_wx_ali_price, "field 'tv_wx_ali_price'");
    target.tv_wx_ali_price = finder.castView(view, R.id.tv_wx_ali_price, "field 'tv_wx_ali_price'");
    view = finder.findRequiredView(source, R.id.tv_banlance, "field 'tv_banlance'");
    target.tv_banlance = finder.castView(view, R.id.tv_banlance, "field 'tv_banlance'");
    view = finder.findRequiredView(source, R.id.tv_balance_fx_price, "field 'tv_balance_fx_price'");
    target.tv_balance_fx_price = finder.castView(view, R.id.tv_balance_fx_price, "field 'tv_balance_fx_price'");
    view = finder.findRequiredView(source, R.id.tv_sf_fx_price, "field 'tv_sf_fx_price'");
    target.tv_sf_fx_price = finder.castView(view, R.id.tv_sf_fx_price, "field 'tv_sf_fx_price'");
    view = finder.findRequiredView(source, R.id.tv_quan, "field 'tv_quan'");
    target.tv_quan = finder.castView(view, R.id.tv_quan, "field 'tv_quan'");
    view = finder.findRequiredView(source, R.id.tv_message_check, "field 'tv_message_check'");
    target.tv_message_check = finder.castView(view, R.id.tv_message_check, "field 'tv_message_check'");
    view = finder.findRequiredView(source, R.id.tv_sevice, "field 'tv_sevice'");
    target.tv_sevice = finder.castView(view, R.id.tv_sevice, "field 'tv_sevice'");
    view = finder.findRequiredView(source, R.id.tv_seasons, "field 'tv_seasons'");
    target.tv_seasons = finder.castView(view, R.id.tv_seasons, "field 'tv_seasons'");
    view = finder.findRequiredView(source, R.id.tv_freightno, "field 'tv_freightno'");
    target.tv_freightno = finder.castView(view, R.id.tv_freightno, "field 'tv_freightno'");
    view = finder.findRequiredView(source, R.id.lins_freight, "field 'lins_freight'");
    target.lins_freight = finder.castView(view, R.id.lins_freight, "field 'lins_freight'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    // The image views are bound twice: once as a field and once as a click source. The description
    // covers both, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.image_first, "field 'image_first' and method 'largeImageFirst'");
    target.image_first = finder.castView(view, R.id.image_first, "field 'image_first'");
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap opens the image window only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.largeImageFirst();
      }
    });
    view = finder.findRequiredView(source, R.id.image_second, "field 'image_second' and method 'largeImageSecond'");
    target.image_second = finder.castView(view, R.id.image_second, "field 'image_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.largeImageSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.image_third, "field 'image_third' and method 'largeImageThird'");
    target.image_third = finder.castView(view, R.id.image_third, "field 'image_third'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.largeImageThird();
      }
    });
    view = finder.findRequiredView(source, R.id.lins_image, "field 'lins_image'");
    target.lins_image = finder.castView(view, R.id.lins_image, "field 'lins_image'");
    view = finder.findRequiredView(source, R.id.tv_is_agree, "field 'tv_is_agree'");
    target.tv_is_agree = finder.castView(view, R.id.tv_is_agree, "field 'tv_is_agree'");
    view = finder.findRequiredView(source, R.id.lins_check_message, "field 'lins_check_message'");
    target.lins_check_message = finder.castView(view, R.id.lins_check_message, "field 'lins_check_message'");
    // The copy button has no field; it is looked up only to attach its listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.copyOrderNo();
      }
    });
  }

  /**
   * Clears the same fields bind set, in the same order. The click listeners stay on the views and
   * still reach the target through their enclosing scope.
   */
  @Override
  public void unbind(T target) {
    target.mTitlebar = null;
    target.tv_refund_order_oid = null;
    target.tv_order_status = null;
    target.tv_commit_refund_time = null;
    target.lins_wx_ali = null;
    target.tv_wx_ali = null;
    target.tv_wx_ali_price = null;
    target.tv_banlance = null;
    target.tv_balance_fx_price = null;
    target.tv_sf_fx_price = null;
    target.tv_quan = null;
    target.tv_message_check = null;
    target.tv_sevice = null;
    target.tv_seasons = null;
    target.tv_freightno = null;
    target.lins_freight = null;
    target.tv_question = null;
    target.image_first = null;
    target.image_second = null;
    target.image_third = null;
    target.lins_image = null;
    target.tv_is_agree = null;
    target.lins_check_message = null;
  }
}
