/*
 * Connects CheckRefundActivity to its inflated layout. bind looks up each view by resource id in
 * the given source, casts it into the matching field of the target, and attaches click listeners
 * that forward to the activity's handler methods. Every lookup is required, so bind must run after
 * the layout containing all these ids is set. unbind clears the same view fields so the activity
 * no longer holds its views.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

public class CheckRefundActivity$$ViewBinder<T extends CheckRefundActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local `view` is reused for every lookup, so each listener captures the final `target`,
   * never `view`, to reach the right handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting the description string when the id is absent, so a
    // layout missing any of these ids stops binding there; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_check_leave_time, "field 'tv_check_leave_time'");
    target.tv_check_leave_time = finder.castView(view, R.id.tv_check_leave_time, "field 'tv_check_leave_time'");
    view = finder.findRequiredView(source, R.id.lins_freight, "field 'lins_freight'");
    target.lins_freight = finder.castView(view, R.id.lins_freight, "field 'lins_freight'");
    view = finder.findRequiredView(source, R.id.tv_service_status, "field 'tv_service_status'");
    target.tv_service_status = finder.castView(view, R.id.tv_service_status, "field 'tv_service_status'");
    view = finder.findRequiredView(source, R.id.tv_refund_season, "field 'tv_refund_season'");
    target.tv_refund_season = finder.castView(view, R.id.tv_refund_season, "field 'tv_refund_season'");
    view = finder.findRequiredView(source, R.id.tv_freight_no, "field 'tv_freight_no'");
    target.tv_freight_no = finder.castView(view, R.id.tv_freight_no, "field 'tv_freight_no'");
    view = finder.findRequiredView(source, R.id.tv_question_explain, "field 'tv_question_explain'");
    target.tv_question_explain = finder.castView(view, R.id.tv_question_explain, "field 'tv_question_explain'");
    // For views that are both a field and a click target, the field is assigned first and the
    // listener is then set on the same looked-up view; the description names both uses so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.iv_refund_agree, "field 'iv_refund_agree' and method 'agreeRefund'");
    target.iv_refund_agree = finder.castView(view, R.id.iv_refund_agree, "field 'iv_refund_agree'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls agreeRefund once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.agreeRefund();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refund_oppose, "field 'iv_refund_oppose' and method 'opposRefund'");
    target.iv_refund_oppose = finder.castView(view, R.id.iv_refund_oppose, "field 'iv_refund_oppose'");
    // Mirrors the agree binding; the two handlers switch the activity's choice between its two
    // values and swap their checked images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.opposRefund();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'commitRefund'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    // The handler only opens a confirmation popup in the activity; debouncing keeps a double tap
    // from trying to open it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commitRefund();
      }
    });
    view = finder.findRequiredView(source, R.id.et_refund_remark, "field 'et_refund_remark'");
    target.et_refund_remark = finder.castView(view, R.id.et_refund_remark, "field 'et_refund_remark'");
    view = finder.findRequiredView(source, R.id.lins_image, "field 'lins_image'");
    target.lins_image = finder.castView(view, R.id.lins_image, "field 'lins_image'");
    view = finder.findRequiredView(source, R.id.image_first, "field 'image_first' and method 'largeImageFirst'");
    target.image_first = finder.castView(view, R.id.image_first, "field 'image_first'");
    // The three image handlers pass indexes 0, 1 and 2 to the enlarged view, matching the order in
    // which the activity adds URLs to its list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.largeImageFirst();
      }
    });
    view = finder.findRequiredView(source, R.id.image_second, "field 'image_second' and method 'largeImageSecond'");
    target.image_second = finder.castView(view, R.id.image_second, "field 'image_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.largeImageSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.image_third, "field 'image_third' and method 'largeImageThird'");
    target.image_third = finder.castView(view, R.id.image_third, "field 'image_third'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.largeImageThird();
      }
    });
    view = finder.findRequiredView(source, R.id.lins_topay, "field 'lins_topay'");
    target.lins_topay = finder.castView(view, R.id.lins_topay, "field 'lins_topay'");
    // tv_copy and tv_cancle_order get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.copyOrderNo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle_order, "method 'cancelRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancelRefund();
      }
    });
  }

  /**
   * Only the sixteen view fields are nulled; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.tv_check_leave_time = null;
    target.lins_freight = null;
    target.tv_service_status = null;
    target.tv_refund_season = null;
    target.tv_freight_no = null;
    target.tv_question_explain = null;
    target.iv_refund_agree = null;
    target.iv_refund_oppose = null;
    target.tv_commit = null;
    target.et_refund_remark = null;
    target.lins_image = null;
    target.image_first = null;
    target.image_second = null;
    target.image_third = null;
    target.lins_topay = null;
  }
}
