/*
 * Attaches and detaches a placeholder view shown when a list has no data. addEmptyView puts it in
 * the parent of a given view: as a footer when that parent is an XListView, otherwise as an
 * ordinary child. Callers keep the returned view and pass it back on later calls and to
 * removeEmptyView. Both methods require the given view to already have a ViewGroup parent.
 */
package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortatix.yanzhengqi.view.EmptyView;
import com.dortatix.yanzhengqi.view.XListView;

public class UIUtils {
	/**
	 * Currency and minus symbols for formatting amounts.
	 */
	public static final String SYMBOL_MONEY = "¥";
	public static final String SYMBOL_MINUS = "-";

	/**
	 * 
	 * 添加空视图
	 * 
	 * @param view
	 * @param mContext
	 * @param emptyView
	 * @return
	 */
	public static View addEmptyView(View view, Context mContext,
			View emptyView) {
		// A new EmptyView is only created when none is passed in; passing the earlier result
		// reuses it.
		if (emptyView == null) {
			emptyView = new EmptyView(mContext);
			emptyView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			emptyView.setVisibility(View.VISIBLE);
		}

		// getParent is cast directly, so a view without a ViewGroup parent fails here.
		ViewGroup parent = (ViewGroup) view.getParent();//获得父视图，需要判断是普通ViewGroup还是XListView
		// indexOfChild returns -1 when the view is absent.
		if (parent.indexOfChild(emptyView) < 0) {
			// If the view is already a child, nothing is added, so repeated calls do not duplicate
			// it.
			if (parent instanceof XListView)
				((XListView) parent).addFooterView(emptyView);
			else
				parent.addView(emptyView);

		}

		return emptyView;
	}

	/**
	 * 
	 * 移除空视图
	 * 
	 * @param view
	 * @param emptyView
	 */
	public static void removeEmptyView(View view, View emptyView) {
		ViewGroup parent = (ViewGroup) view.getParent();
		// ViewGroup.removeView does nothing when emptyView is not a child of this parent.
		parent.removeView(emptyView);
	}
}
