/*
 * Lists merchant orders (MerOrderBean) in item_merchant_order_list rows. setData swaps in a new
 * list and refreshes, and getView fills a ViewHolder whose views Butter Knife binds. The sign of
 * the amount picks the row style. A negative amount gets the a37a732 colour and a refund-time
 * line; any other amount gets the d61518 colour and a payment-time line. The status, price,
 * activity tag, order number and pay type are then filled in, and every returned row is disabled.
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
import com.dortatix.yanzhengqi.mobles.bean.MerOrderBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class MerchantOrderAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The order list stays null until setData is called, so getCount reports 0 until then.
     */
    public MerchantOrderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    private List<MerOrderBean> mOrderList;

    /**
     * Stores the reference as given; passing null makes the list empty.
     */
    public void setData(List<MerOrderBean> orderList) {
        mOrderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrderList == null ? null : mOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout parameters
            // but leaves attaching the row to the ListView.
            convertView = mInflater.inflate(R.layout.item_merchant_order_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly; this is reached only when getCount is above 0, so the list is
        // non-null here.
        MerOrderBean merOrderBean = mOrderList.get(position);
        if (merOrderBean != null) {
            if (Utils.notEmpty(merOrderBean.getOrderStatus())) {
                holder.tv_order_status.setText(merOrderBean.getOrderStatus());
            } else {
                holder.tv_order_status.setText("");
            }
            // parseDouble throws on a non-numeric amount; the catch then gives the row the payment
            // colour and time, as for an empty amount.
            try {
                // The empty check short-circuits before parseDouble, so an empty amount takes the
                // payment branch without throwing. Example: "-20.00" parses to -20, which is below
                // 0, so the row uses the refund styling; "15" or "" gets the payment styling.
                if (Utils.notEmpty(merOrderBean.getAmount())
                        && Double.parseDouble(merOrderBean.getAmount()) < 0) {
                    // No minus sign is added here. tv_price shows the amount string as it is, so a
                    // negative amount brings its own "-".
                    holder.tv_fuhao.setText("¥");
                    holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    if (Utils.notEmpty(merOrderBean.getRefund_time())) {
                        holder.tv_pay_time.setText("退款时间: " + merOrderBean.getRefund_time());
                    } else {
                        holder.tv_pay_time.setText("退款时间: ");
                    }
                } else {
                    holder.tv_fuhao.setText("¥");
                    holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    if (Utils.notEmpty(merOrderBean.getOrderTime())) {
                        holder.tv_pay_time.setText("支付时间: " + merOrderBean.getOrderTime());

                    } else {
                        holder.tv_pay_time.setText("支付时间: ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
                holder.tv_pay_time.setText("支付时间: " + (Utils.notEmpty(merOrderBean.getOrderTime()) ? merOrderBean.getOrderTime() : ""));
            }
            // The amount text is shown unformatted; only an empty amount is replaced by "0.00".
            if (Utils.notEmpty(merOrderBean.getAmount())) {
                holder.tv_price.setText(merOrderBean.getAmount());
            } else {
                holder.tv_price.setText("0.00");
            }
            // The activity tag is shown with the pZbuy text only when that text is non-empty.
            // Otherwise it is GONE, so it takes no space in the row.
            if (Utils.notEmpty(merOrderBean.getpZbuy())) {
                holder.tv_is_zero_avtivity.setVisibility(View.VISIBLE);
                holder.tv_is_zero_avtivity.setText(merOrderBean.getpZbuy());

            } else {
                holder.tv_is_zero_avtivity.setVisibility(View.GONE);
            }
            if (Utils.notEmpty(merOrderBean.getOrderNo())) {
                holder.tv_order_no.setText("订单编号:" + merOrderBean.getOrderNo());
            } else {
                holder.tv_order_no.setText("");
            }
            if (Utils.notEmpty(merOrderBean.getPay_type())) {
                holder.tv_pay_type.setText("支付方式: " + merOrderBean.getPay_type());
            } else {
                holder.tv_pay_type.setText("");
            }
        }
        // Runs for every row, including one whose bean is null.
        convertView.setEnabled(false);
        return convertView;
    }

    /**
     * The fields are package-private so that MerchantOrderAdapter$ViewHolder$$ViewBinder can
     * assign them; Butter Knife cannot bind private fields.
     */
    static class ViewHolder {
        @Bind(R.id.tv_fuhao)
        TextView tv_fuhao;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_is_zero_avtivity)
        TextView tv_is_zero_avtivity;
        @Bind(R.id.tv_order_no)
        TextView tv_order_no;
        @Bind(R.id.tv_order_status)
        TextView tv_order_status;
        @Bind(R.id.tv_pay_time)
        TextView tv_pay_time;
        @Bind(R.id.tv_pay_type)
        TextView tv_pay_type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
