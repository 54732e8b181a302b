/*
 * Adds a pay type grid to the SeekPopuwindow base and keeps the selected index for commit.
 * setPayType copies the given list into the one the adapter was built with and selects the first
 * entry. reset selects the first entry again after the base reset. commit reports to the interface
 * stored by getMerSeek.
 */
package com.dortatix.yanzhengqi.view.popuwindow;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.PayTypeAdapter;
import com.dortatix.yanzhengqi.interfac.MerSeekInterface;
import com.dortatix.yanzhengqi.mobles.bean.PayTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter popup of the merchant (face-to-face) order list: pay type and a date range. Confirming
 * calls getMerSeek(orderStatus "0", pay type value, order number "", start, end).
 */
public class MerSeekPopuwindow extends SeekPopuwindow {

    private MerSeekInterface mMerSeekInterface;
    /**
     * Passed to the adapter once in the constructor, so setPayType refills this object rather than
     * replacing it.
     */
    private List<PayTypeBean> mPayTypeList = new ArrayList<>();
    private PayTypeAdapter mPayTypeAdapter;
    private int mPayTypePosition;

    public MerSeekPopuwindow(Activity activity) {
        super(activity, R.layout.popu_mer_seek);
        GridView gv_seek_pay_type = (GridView) getContentView().findViewById(R.id.gv_seek_pay_type);
        mPayTypeAdapter = new PayTypeAdapter(activity, mPayTypeList);
        gv_seek_pay_type.setAdapter(mPayTypeAdapter);
        gv_seek_pay_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit reads this index to pick the chosen pay type.
                mPayTypePosition = position;
                mPayTypeAdapter.setItemClick(position);
            }
        });
    }

    public void getMerSeek(MerSeekInterface merSeekInterface) {
        mMerSeekInterface = merSeekInterface;
    }

    public void setPayType(List<PayTypeBean> payTypeList) {
        mPayTypeList.clear();
        mPayTypeList.addAll(payTypeList);
        // The selection returns to the first entry whenever the list is replaced, so an old index
        // never carries over.
        mPayTypePosition = 0;
        mPayTypeAdapter.setItemClick(0);
    }

    @Override
    protected void reset() {
        super.reset();
        mPayTypePosition = 0;
        mPayTypeAdapter.setItemClick(0);
    }

    @Override
    protected void commit() {
        // The order status is always "0" and the order number always "", because this popup offers
        // no choice for them. getMerSeek must be called before the popup is confirmed, because the
        // interface is used directly.
        mMerSeekInterface.getMerSeek("0", valueAt(mPayTypeList, mPayTypePosition, "all"), "", mStart, mEnd);
    }
}
