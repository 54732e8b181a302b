package com.dortatix.yanzhengqi.view.popuwindow;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.PayTypeBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the three list filter popups share: a start and an end date (yyyy-MM-dd, "" when not
 * picked) chosen with a DatePickerDialog, a reset button and a confirm button. The popup drops
 * down below its anchor.
 */
abstract class SeekPopuwindow extends PopupWindow implements View.OnClickListener {

    protected Activity mActivity;
    /**
     * "" means not picked. Subclasses pass these straight to their callbacks.
     */
    protected String mStart = "";
    protected String mEnd = "";
    private TextView tv_seek_start;
    private TextView tv_seek_end;

    SeekPopuwindow(Activity activity, int layoutId) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        tv_seek_start = (TextView) view.findViewById(R.id.tv_seek_start);
        tv_seek_end = (TextView) view.findViewById(R.id.tv_seek_end);
        tv_seek_start.setOnClickListener(this);
        tv_seek_end.setOnClickListener(this);
        view.findViewById(R.id.tv_seek_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_seek_sure).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only as tall as its content, so it drops down under the anchor without covering the rest
        // of the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Drops the popup down below the anchor; when the screen's filter is all defaults (for
     * example after it cleared the filters) the popup's choices go back to their defaults first.
     */
    public void show(View anchor, Boolean allDefault) {
        // allDefault is boxed: a null here throws on unboxing.
        if (allDefault) {
            reset();
        }
        showAsDropDown(anchor);
    }

    /** Puts every choice back to its default. */
    protected void reset() {
        mStart = "";
        mEnd = "";
        tv_seek_start.setText("");
        tv_seek_end.setText("");
    }

    /** Hands the chosen values to the screen's callback. */
    protected abstract void commit();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.tv_seek_start) {
            pickDate(true);
        } else if (id == R.id.tv_seek_end) {
            pickDate(false);
        } else if (id == R.id.tv_seek_reset) {
            reset();
        } else if (id == R.id.tv_seek_sure) {
            // Confirming does not close the popup here; only the subclass or its callback can.
            commit();
        }
    }

    private void pickDate(final boolean isStart) {
        // The dialog always opens on today, not on the date picked before.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month arrives 0-based: the fifth of March comes as monthOfYear 2, dayOfMonth
                // 5 and is written "-03-05". Locale.US keeps the digits ASCII on any device
                // language.
                String date = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                if (isStart) {
                    mStart = date;
                    tv_seek_start.setText(date);
                } else {
                    mEnd = date;
                    tv_seek_end.setText(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The value of the chosen option, or the default when the options have not arrived. */
    static String valueAt(List<PayTypeBean> list, int position, String defaultValue) {
        // Positions come from grid clicks or 0, so never negative. An empty list always gives the
        // default.
        return position < list.size() ? list.get(position).getValue() : defaultValue;
    }
}
