/*
 * Fills the five view fields of SettleOrderListAdapter.ViewHolder from a row view by resource ID
 * and clears them afterwards. Each field is found and then cast to its declared type. The quoted
 * field text identifies the field in the error raised when a view is missing. unbind nulls all
 * five fields.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;

public class SettleOrderListAdapter$ViewHolder$$ViewBinder<T extends SettleOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_settle_time, "field 'tv_settle_time'");
    target.tv_settle_time = finder.castView(view, R.id.tv_settle_time, "field 'tv_settle_time'");
    view = finder.findRequiredView(source, R.id.tv_settle_account, "field 'tv_settle_account'");
    target.tv_settle_account = finder.castView(view, R.id.tv_settle_account, "field 'tv_settle_account'");
    view = finder.findRequiredView(source, R.id.tv_fuhao, "field 'tv_fuhao'");
    target.tv_fuhao = finder.castView(view, R.id.tv_fuhao, "field 'tv_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_settle_status, "field 'tv_settle_status'");
    target.tv_settle_status = finder.castView(view, R.id.tv_settle_status, "field 'tv_settle_status'");
    view = finder.findRequiredView(source, R.id.tv_goto_detail, "field 'tv_goto_detail'");
    target.tv_goto_detail = finder.castView(view, R.id.tv_goto_detail, "field 'tv_goto_detail'");
  }

  /**
   * The five fields nulled here match those set in bind, including tv_goto_detail.
   */
  @Override
  public void unbind(T target) {
    target.tv_settle_time = null;
    target.tv_settle_account = null;
    target.tv_fuhao = null;
    target.tv_settle_status = null;
    target.tv_goto_detail = null;
  }
}
