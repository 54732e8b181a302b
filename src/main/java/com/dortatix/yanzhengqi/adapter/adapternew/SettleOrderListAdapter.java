/*
 * Shows one row per settlement period, with its time range, total amount and settled or pending
 * status, and rows cannot be clicked. setData replaces the list and triggers a redraw. getView
 * recycles rows through a ButterKnife-bound ViewHolder and reads the bean through getItem, which
 * returns null while no list is set. A positive amount is colored d61518 and a zero, negative or
 * missing amount a37a732.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

/**
 * 结算列表适配器
 */
public class SettleOrderListAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount and getItem both treat null as an empty list.
     */
    private List<NewSettleOrderBean> mOrderList;

    private LayoutInflater mInflater;
    private Context mContext;

    public SettleOrderListAdapter(Context con) {
        mInflater = LayoutInflater.from(con);
        mContext = con;
    }

    /**
     * The list reference is stored directly; changes made to it later appear only after another
     * refresh.
     */
    public void setData(List<NewSettleOrderBean> orderList) {
        this.mOrderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList == null ? null : mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_settle, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Using getItem means a null list yields a null bean, which the check below skips.
        NewSettleOrderBean settleBean = (NewSettleOrderBean) getItem(position);

        if (null != settleBean) {

            // Both ends are needed; for example start "A" and end "B" show "A-B", while a missing
            // end clears the text.
            if (Utils.notEmpty(settleBean.getStartStr()) && Utils.notEmpty(settleBean.getEndStr())) {
                holder.tv_settle_time.setText(settleBean.getStartStr() + "-" + settleBean.getEndStr());
            } else {
                holder.tv_settle_time.setText("");
            }

            if (Utils.notEmpty(settleBean.getConfluence())) {
                holder.tv_settle_account.setText(settleBean.getConfluence());

                try {
                    // Example: "25.00" parses to 25.0 and takes the first branch; "0.00" and "-3"
                    // take the else branch. An unparseable string keeps its text, but the colors
                    // are left as the recycled row had them.
                    if (Double.parseDouble(settleBean.getConfluence()) > 0) {
                        holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                        holder.tv_settle_account.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    } else {
                        holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                        holder.tv_settle_account.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The currency symbol's text is never set here, only its color, which always
                // matches the amount.
                holder.tv_settle_account.setText("0.00");
                holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                holder.tv_settle_account.setTextColor(mContext.getResources().getColor(R.color.a37a732));
            }

            // Only paymentStatus "1" counts as settled (zhi color); any other value, including
            // empty, shows pending settlement in d61518.
            if (Utils.notEmpty(settleBean.getPaymentStatus()) && "1".equals(settleBean.getPaymentStatus())) {
                holder.tv_settle_status.setText("已结算");
                holder.tv_settle_status.setTextColor(mContext.getResources().getColor(R.color.zhi));
            } else {
                holder.tv_settle_status.setText("待结算");
                holder.tv_settle_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
            }

        }
        // Every row is disabled so taps give no pressed state or item click.
        convertView.setEnabled(false);//让ItemView不可用

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_settle_time)
        TextView tv_settle_time;
        @Bind(R.id.tv_settle_account)
        TextView tv_settle_account;
        @Bind(R.id.tv_fuhao)
        TextView tv_fuhao;
        @Bind(R.id.tv_settle_status)
        TextView tv_settle_status;
        @Bind(R.id.tv_goto_detail)
        TextView tv_goto_detail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
