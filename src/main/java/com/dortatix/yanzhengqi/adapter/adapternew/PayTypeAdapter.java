/*
 * Shows a list of payment-type names, one text view per row, and highlights exactly one row as
 * selected. The caller passes the list once in the constructor and later calls setItemClick with a
 * row index, which stores it and rebinds every visible row. getView then gives the row whose
 * position equals the stored index the d61518 text color and background, and gives every other row
 * the zhi styling. The stored index starts at 0, so the first row is highlighted before any click
 * is reported.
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

/**
 * description:付款方式适配器
 */
public class PayTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater = null;
    private List<PayTypeBean> payTypeBeanList;

    /**
     * Selected row index; it is not range-checked, so a value outside 0..getCount()-1 leaves no
     * row highlighted.
     */
    private int posi;

    public PayTypeAdapter(Context mContext, List<PayTypeBean> payTypeBeanList) {
        this.mContext = mContext;
        this.payTypeBeanList = payTypeBeanList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the list view never asks getView for a row.
        return null != payTypeBeanList ? payTypeBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payTypeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is cached in the view's tag so a recycled row reuses its TextView without
        // another findViewById.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.paytype_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PayTypeBean payTypeBean = payTypeBeanList.get(position);

        // An empty name clears the text, otherwise a recycled row would keep the previous item's
        // name.
        if (Utils.notEmpty(payTypeBean.getName())) {
            viewHolder.tv_pay_type.setText(payTypeBean.getName());
        } else {
            viewHolder.tv_pay_type.setText("");
        }

        // Both branches set color and background because a recycled view still carries the styling
        // of whatever row it showed before.
        if (posi != position) {
            viewHolder.tv_pay_type.setTextColor(mContext.getResources().getColor(R.color.zhi));
            viewHolder.tv_pay_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_bbb));
        } else {
            viewHolder.tv_pay_type.setTextColor(mContext.getResources().getColor(R.color.d61518));
            viewHolder.tv_pay_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_d61518));
        }

        return convertView;
    }

    /**
     * Calling notifyDataSetChanged redraws all rows, so the previously highlighted one is restyled
     * as unselected.
     */
    public void setItemClick(int position) {
        this.posi = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_pay_type;
    }

}
