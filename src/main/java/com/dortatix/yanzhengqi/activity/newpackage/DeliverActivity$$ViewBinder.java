/*
 * Wires the views of DeliverActivity's layout into its fields and attaches its click handlers
 * through ButterKnife. bind looks up each required view by id, casts it to the field's type and
 * assigns it. Two views get debounced click listeners that forward to selectDeliverCompany and
 * tvNext. unbind clears the field references again.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

public class DeliverActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.DeliverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    target.tv_receiver_name = finder.castView(view, R.id.tv_receiver_name, "field 'tv_receiver_name'");
    view = finder.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    target.tv_receiver_mobile = finder.castView(view, R.id.tv_receiver_mobile, "field 'tv_receiver_mobile'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    target.tv_receiver_address = finder.castView(view, R.id.tv_receiver_address, "field 'tv_receiver_address'");
    // This view backs both a field and a click method, so the description names both;
    // findRequiredView reports this text if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_deliver_compress, "field 'tv_deliver_compress' and method 'selectDeliverCompany'");
    target.tv_deliver_compress = finder.castView(view, R.id.tv_deliver_compress, "field 'tv_deliver_compress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDeliverCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.et_deliver_no, "field 'et_deliver_no'");
    target.et_deliver_no = finder.castView(view, R.id.et_deliver_no, "field 'et_deliver_no'");
    // tv_next has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvNext();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.tv_receiver_name = null;
    target.tv_receiver_mobile = null;
    target.tv_receiver_address = null;
    target.tv_deliver_compress = null;
    target.et_deliver_no = null;
  }
}
