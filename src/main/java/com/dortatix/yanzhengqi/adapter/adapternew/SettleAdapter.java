/*
 * Shows one row per settlement document in an account-record list, and rows cannot be clicked. The
 * caller supplies data through setData, which replaces the list and redraws. getView builds or
 * recycles a row and its ButterKnife-bound ViewHolder, then derives every text, icon, color and
 * visibility from the bean's string fields. An amount below zero is treated as a refund
 * (refund-time label and a37a732 color); any other amount is treated as a payment (payment-time
 * label and d61518 color).
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleDocBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

/**
 * 账款记录的单笔交易记录适配器
 */
public class SettleAdapter extends BaseAdapter {
    /**
     * May be null until setData is first called; getCount and getItem treat null as empty.
     */
    private List<NewSettleDocBean> mOrderList;

    private LayoutInflater mInflater;
    private Context mContext;

    public SettleAdapter(Context con) {
        mInflater = LayoutInflater.from(con);
        mContext = con;
    }

    /**
     * The list is kept by reference, not copied; later changes to it appear only after another
     * setData or notifyDataSetChanged.
     */
    public void setData(List<NewSettleDocBean> orderList) {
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
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the view twice.
            convertView = mInflater.inflate(R.layout.item_settle_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null element is allowed: the row is still returned, but its views keep whatever a
        // recycled row last showed.
        NewSettleDocBean settleDocBean = mOrderList.get(position);

        if (null != settleDocBean) {
            // Icon choice: orderType "2" with goodsType "1" gives new_goods_invent, orderType "2"
            // with any other goodsType gives new_goods_detail, and any other orderType gives
            // new_mechant_detail.
            if (Utils.notEmpty(settleDocBean.getOrderType()) && "2".equals(settleDocBean.getOrderType())) {
                if (Utils.notEmpty(settleDocBean.getGoodsType()) && "1".equals(settleDocBean.getGoodsType())) {
                    holder.iv_settle_type.setImageResource(R.drawable.new_goods_invent);
                } else {
                    holder.iv_settle_type.setImageResource(R.drawable.new_goods_detail);
                }
            } else {
                holder.iv_settle_type.setImageResource(R.drawable.new_mechant_detail);
            }

            // An empty amount is displayed as "0.00", but the color block below then takes the
            // payment branch, because its check needs a non-empty amount.
            if (Utils.notEmpty(settleDocBean.getConfluence())) {
                holder.tv_price.setText(settleDocBean.getConfluence());
            } else {
                holder.tv_price.setText("0.00");
            }

            try {
                // Example: confluence "-12.50" parses to -12.5, which is below 0, so the row shows
                // a refund; "12.50" or "0" takes the payment branch. A non-numeric amount throws
                // NumberFormatException, which is caught here, and the symbol, colors and time
                // label then keep the recycled row's previous values.
                if (Utils.notEmpty(settleDocBean.getConfluence()) && Double.parseDouble(settleDocBean.getConfluence()) < 0) {
                    holder.tv_fuhao.setText("¥");
                    holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));

                    // Without a refund time the label prefix is still shown so the row layout
                    // stays the same.
                    if (Utils.notEmpty(settleDocBean.getRefundTime())) {
                        holder.tv_pay_time.setText("退款时间: " + settleDocBean.getRefundTime());
                    } else {
                        holder.tv_pay_time.setText("退款时间: ");
                    }

                } else {
                    holder.tv_fuhao.setText("¥");
                    holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));

                    if (Utils.notEmpty(settleDocBean.getCreateTime())) {
                        holder.tv_pay_time.setText("支付时间: " + settleDocBean.getCreateTime());
                    } else {
                        holder.tv_pay_time.setText("支付时间: ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The activity tag is shown only when zbuy equals "1"; otherwise it is GONE so it
            // takes no space in the row.
            if (Utils.notEmpty(settleDocBean.getZbuy()) && "1".equals(settleDocBean.getZbuy())) {
                holder.tv_is_zero_avtivity.setVisibility(View.VISIBLE);
                if (Utils.notEmpty(settleDocBean.getActivityStr())) {
                    holder.tv_is_zero_avtivity.setText(settleDocBean.getActivityStr());
                } else {
                    holder.tv_is_zero_avtivity.setText("");
                }
            } else {
                holder.tv_is_zero_avtivity.setVisibility(View.GONE);
            }

            // Status depends only on payType "6" (refund succeeded); every other value, including
            // empty, reads as transaction succeeded.
            if (Utils.notEmpty(settleDocBean.getPayType()) && "6".equals(settleDocBean.getPayType())) {
                holder.tv_order_status.setText("退款成功");
            } else {
                holder.tv_order_status.setText("交易成功");
            }

            // Order number and payment method are cleared when missing, so a recycled row never
            // keeps stale values.
            if (Utils.notEmpty(settleDocBean.getOrderNo())) {
                holder.tv_order_no.setText("订单编号:" + settleDocBean.getOrderNo());
            } else {
                holder.tv_order_no.setText("");
            }

            if (Utils.notEmpty(settleDocBean.getpTypeStr())) {
                holder.tv_pay_type.setText("支付方式: " + settleDocBean.getpTypeStr());
            } else {
                holder.tv_pay_type.setText("");
            }
        }
        // Disabling every row view keeps rows from responding to taps or showing a pressed state.
        convertView.setEnabled(false);//让ItemView不可用

        return convertView;
    }

    /**
     * Fields are package-private and filled by ButterKnife.bind in the constructor, so they are
     * ready before getView reads them.
     */
    static class ViewHolder {
        @Bind(R.id.iv_settle_type)
        ImageView iv_settle_type;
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
