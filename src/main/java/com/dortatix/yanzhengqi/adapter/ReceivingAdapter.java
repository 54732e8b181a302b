/*
 * Supplies list rows for receipt records, each row showing create time, user name, order number,
 * pay type, amount and merchant name taken from one RecevingBean.Coummer. Data arrives through
 * setData, which swaps in the caller's list and refreshes attached views. Before that the count is
 * zero. getView reuses a recycled row when one is passed and inflates item_receiving otherwise.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.RecevingBean;

import java.util.List;

public class ReceivingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData; rows are read from this exact list object at each redraw.
     */
    private List<RecevingBean.Coummer> mRecesList;

    public ReceivingAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<RecevingBean.Coummer> mReceList){
        this.mRecesList = mReceList;
        // Tells attached views that the count and contents may have changed so they rebind.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be shown before data arrives.
        return mRecesList == null ? 0 : mRecesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecesList == null ? null : mRecesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered; all fields below are reset each
        // time.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_receiving, null);
        }
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        TextView tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);//核销时间
        TextView tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);//核销人
        TextView tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);//核销号
        TextView tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);//支付类型
        TextView tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);//付款
        TextView tv_mer_name = (TextView) convertView.findViewById(R.id.tv_mer_name);

        // Every text field is set on each bind, so a recycled row keeps nothing from the record it
        // showed before.
        tv_create_time.setText(mRecesList.get(position).create_time);
        tv_user_name.setText(mRecesList.get(position).user_name);
        tv_order_no.setText(mRecesList.get(position).order_no);
        tv_pay_type.setText(mRecesList.get(position).pay_type);
        tv_amount.setText(mRecesList.get(position).amount);
        tv_mer_name.setText(mRecesList.get(position).mer_name);
        return convertView;
    }


}
