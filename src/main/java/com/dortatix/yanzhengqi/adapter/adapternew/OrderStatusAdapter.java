/*
 * Shows PayTypeBean names as selectable tags in paytype_item rows, with one position highlighted.
 * setItemClick records the index in posi and refreshes the list. getView draws that index with the
 * d61518 colour and shape and all others with the zhi colour and the bbb shape. posi starts at 0,
 * so the first entry is highlighted until a click is recorded.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.PayTypeBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class OrderStatusAdapter extends BaseAdapter {

    private Context mContext;
    private List<PayTypeBean> payTypeBeanList ;
    /**
     * Selected index; it defaults to 0 and is changed only through setItemClick.
     */
    private int posi;
    private LayoutInflater inflater;

    public OrderStatusAdapter(Context context, List<PayTypeBean> payTypeBeanList) {
        this.mContext = context;
        this.payTypeBeanList = payTypeBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return payTypeBeanList != null ? payTypeBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard, unlike getCount, so it throws when the list is null.
        return payTypeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.paytype_item, null);
            viewHolder = new ViewHolder();
            // The holder field holds the view with id tv_pay_type, because this adapter shares the
            // paytype_item layout.
            viewHolder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_pay_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PayTypeBean payTypeBean = payTypeBeanList.get(position);
        if (Utils.notEmpty(payTypeBean.getName())) {
            viewHolder.tv_order_status.setText(payTypeBean.getName());
        } else {
            viewHolder.tv_order_status.setText("");
        }
        // Every bind sets both colour and background, so a recycled view never carries another
        // row's selection. Example: after setItemClick(1), only row 1 uses the d61518 style.
        if (posi!= position) {
            viewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.zhi));
            viewHolder.tv_order_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_bbb));
        }else {
            viewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
            viewHolder.tv_order_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_d61518));
        }
        return convertView;
    }

    /**
     * There is no range check; an index outside the list leaves every row unhighlighted.
     */
    public void setItemClick(int position) {
        posi = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_order_status;
    }



}
