/*
 * Builds, in code alone, a centered vertical layout holding one gray 15sp text line. It has no XML
 * layout or attribute constructor, so it can only be created from code.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "no data" view that UIUtils.addEmptyView puts beside an empty list.
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tv_empty = new TextView(context);
        tv_empty.setText("暂无数据");
        tv_empty.setTextColor(0xff999999);
        // setTextSize with one argument takes scaled pixels, so the text follows the user's font
        // size setting.
        tv_empty.setTextSize(15);
        tv_empty.setGravity(Gravity.CENTER);
        addView(tv_empty, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
