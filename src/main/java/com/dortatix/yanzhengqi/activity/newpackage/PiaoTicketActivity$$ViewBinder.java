/*
 * Binds the ticket list screen's title bar and list view to the activity's fields and routes
 * clicks on the rl_search view to gotoSearchPiao. unbind clears the two fields but leaves the
 * click listener on its view.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

public class PiaoTicketActivity$$ViewBinder<T extends PiaoTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_search, "method 'gotoSearchPiao'");
    // The debouncing listener drops a click arriving right after another, so one quick double tap
    // opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSearchPiao();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titlebar = null;
    target.mListView = null;
  }
}
