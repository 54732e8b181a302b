/*
 * Wires the views of DeliverSendActivity's layout into its fields through ButterKnife. These are
 * the receiver fields, the company and number line, and the goods list. The commit button gets
 * only a debounced click listener that calls tvCommit. unbind clears the six bound fields.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;

public class DeliverSendActivity$$ViewBinder<T extends com.dortatix.yanzhengqi.activity.newpackage.DeliverSendActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_deliver_compress_no, "field 'tv_deliver_compress_no'");
    target.tv_deliver_compress_no = finder.castView(view, R.id.tv_deliver_compress_no, "field 'tv_deliver_compress_no'");
    // The cast target comes from the field's declared type, MyListView.
    view = finder.findRequiredView(source, R.id.mylist_goods, "field 'mylist_goods'");
    target.mylist_goods = finder.castView(view, R.id.mylist_goods, "field 'mylist_goods'");
    // tv_commit has no field, so only its listener is set and unbind skips it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps on commit leads to
    // one tvCommit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvCommit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titlebar = null;
    target.tv_receiver_name = null;
    target.tv_receiver_mobile = null;
    target.tv_receiver_address = null;
    target.tv_deliver_compress_no = null;
    target.mylist_goods = null;
  }
}
