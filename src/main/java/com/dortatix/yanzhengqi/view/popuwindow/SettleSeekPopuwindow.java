/*
 * Settlement list filter popup. The base class supplies the date range and the reset and confirm
 * buttons, and this subclass adds a status radio group. On confirm, commit maps the checked button
 * to a status code and passes it with both dates to the registered callback. commit calls the
 * callback directly, so getSettleSeek must have been called before confirm is tapped.
 */
package com.dortatix.yanzhengqi.view.popuwindow;

import android.app.Activity;
import android.widget.RadioGroup;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.interfac.SettleSeekInterface;

/**
 * Filter popup of the settlement list: settlement status (全部 "0", 已结算 "1", 待结算 "2") and a
 * date range. Confirming calls getSettleSeek(status, start, end).
 */
public class SettleSeekPopuwindow extends SeekPopuwindow {

    private SettleSeekInterface mSettleSeekInterface;
    private RadioGroup rg_seek_settle_status;

    public SettleSeekPopuwindow(Activity activity) {
        super(activity, R.layout.popu_settle_seek);
        // The group is looked up only after super has set the content view, so getContentView
        // returns the layout the base class inflated.
        rg_seek_settle_status = (RadioGroup) getContentView().findViewById(R.id.rg_seek_settle_status);
    }

    public void getSettleSeek(SettleSeekInterface settleSeekInterface) {
        mSettleSeekInterface = settleSeekInterface;
    }

    @Override
    protected void reset() {
        super.reset();
        // Resetting reselects the all button as well as clearing the dates, so a confirm right
        // after reset sends "0".
        rg_seek_settle_status.check(R.id.rb_seek_settle_all);
    }

    @Override
    protected void commit() {
        String settleStatus;
        // Any id other than the two named buttons falls to "0", including -1 when no button is
        // checked.
        switch (rg_seek_settle_status.getCheckedRadioButtonId()) {
            case R.id.rb_seek_settle_done:
                settleStatus = "1";
                break;
            case R.id.rb_seek_settle_wait:
                settleStatus = "2";
                break;
            default:
                settleStatus = "0";
                break;
        }
        mSettleSeekInterface.getSettleSeek(settleStatus, mStart, mEnd);
    }
}
