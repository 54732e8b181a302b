/*
 * Shows the given express companies as a full-width drop-down list under an anchor view and
 * reports the company name of a tapped row through OnName. The list is bound to the adapter once
 * in the constructor. The item listener reads from that same list object, so row positions and
 * list indexes line up.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.AdapterDeliver;
import com.dortatix.yanzhengqi.mobles.bean.DeliverBean;

import java.util.List;

/**
 * A drop-down list of the express companies. Tapping one hands its name to OnName; the caller
 * decides when to dismiss.
 */
public class DeliverCompanyPopupWindows extends PopupWindow {

    private List<DeliverBean> mDeliverList;
    private OnName mOnName;

    public DeliverCompanyPopupWindows(Context context, List<DeliverBean> deliverList) {
        super(context);
        mDeliverList = deliverList;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_deliver_company, null);
        ListView lv_deliver_company = (ListView) view.findViewById(R.id.lv_deliver_company);
        lv_deliver_company.setAdapter(new AdapterDeliver(context, mDeliverList));
        lv_deliver_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before setOnDeliver is called are ignored.
                if (mOnName != null) {
                    // position indexes mDeliverList directly because the ListView has no header
                    // rows, so position 0 is the first company.
                    mOnName.setDeliverName(mDeliverList.get(position).getCompanyName());
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a non-null background drawable, let a
        // touch outside or the back key dismiss the popup. The fully transparent drawable adds
        // that behaviour without drawing a frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnDeliver(OnName onName) {
        mOnName = onName;
    }

    /** Drops the list down below the anchor. */
    public void show(View anchor) {
        // Places the popup's top-left corner at the anchor's bottom-left corner, with no offset.
        showAsDropDown(anchor);
    }

    public interface OnName {
        void setDeliverName(String name);
    }
}
