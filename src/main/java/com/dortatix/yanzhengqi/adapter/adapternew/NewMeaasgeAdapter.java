/*
 * Renders MessageBean order notifications as item_message_new rows. For each row getView decides
 * whether to show a "new message" marker by comparing the message id with the last-read id kept in
 * UserPersist. It then sets the date, an order-type label and icon, a refund or pending badge and
 * an activity tag. The amount is formatted to two decimals and styled differently for refunds.
 * setData replaces the list and refreshes.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MessageBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewMeaasgeAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setData. setData may later store null, which getCount
     * and getItem treat as empty.
     */
    private List<MessageBean> mMsgBeanList = new ArrayList<>();
    private Context mContext;
    /**
     * Always two decimal places: 12.5 formats as "12.50" and 3 as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public NewMeaasgeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mMsgBeanList == null ? 0 : mMsgBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mMsgBeanList == null ? null : mMsgBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHoder viewHoder;
        if (convertView == null) {
            viewHoder = new ViewHoder();
            // Inflating with a null root means the row's XML root layout parameters are not
            // applied.
            convertView = View.inflate(mContext, R.layout.item_message_new, null);
            viewHoder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHoder.tv_new_message = (TextView) convertView.findViewById(R.id.tv_new_message);
            viewHoder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
            viewHoder.tv_is_refund = (TextView) convertView.findViewById(R.id.tv_is_refund);
            viewHoder.tv_is_zero_avtivity = (TextView) convertView.findViewById(R.id.tv_is_zero_avtivity);
            viewHoder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHoder.tv_fuhao = (TextView) convertView.findViewById(R.id.tv_fuhao);
            viewHoder.tv_goto_detail = (TextView) convertView.findViewById(R.id.tv_goto_detail);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) convertView.getTag();
        }
        MessageBean messageBean = mMsgBeanList.get(position);
        if (messageBean != null) {
            LogUtils.e("setAlreadyReadId==" + UserPersist.getAlreadyReadId() + "   " + messageBean.getId());
            // The marker shows only on the row whose id equals the stored read id, and not when
            // that row is the first one. If either id is empty, the marker is hidden. Example: a
            // match at position 3 shows it on row 3 only; a match at position 0 shows it nowhere.
            if (Utils.notEmpty(UserPersist.getAlreadyReadId()) && Utils.notEmpty(messageBean.getId()) && UserPersist.getAlreadyReadId().equals(messageBean.getId())) {
                if (position == 0) {
                    viewHoder.tv_new_message.setVisibility(View.GONE);
                } else {
                    viewHoder.tv_new_message.setVisibility(View.VISIBLE);
                }
            } else {
                viewHoder.tv_new_message.setVisibility(View.GONE);
            }
            if (Utils.notEmpty(messageBean.getCreateDateShow())) {
                viewHoder.tv_date.setText(messageBean.getCreateDateShow());
            } else {
                viewHoder.tv_date.setText("");
            }
            // An order type of "1" gets the goods-order label and goods logo. Any other value,
            // including null, gets the face-to-face payment label and merchant logo.
            if (messageBean.getOrderType() != null && "1".equals(messageBean.getOrderType())) {
                viewHoder.tv_order_status.setText("商品订单");
                Utils.setDrwableLeft(mContext, R.drawable.new_goods_logo, viewHoder.tv_order_status);
            } else {
                viewHoder.tv_order_status.setText("当面付订单");
                Utils.setDrwableLeft(mContext, R.drawable.new_merchant_logo, viewHoder.tv_order_status);
            }
            // Status "6" shows the refund badge and "7" the pending-review badge. Any other
            // status, including null, hides the badge so a recycled row loses it.
            if (messageBean.getOrderStatus() != null && "6".equals(messageBean.getOrderStatus())) {
                viewHoder.tv_is_refund.setVisibility(View.VISIBLE);
                viewHoder.tv_is_refund.setText("退款");
            } else if (messageBean.getOrderStatus() != null && "7".equals(messageBean.getOrderStatus())) {
                viewHoder.tv_is_refund.setVisibility(View.VISIBLE);
                viewHoder.tv_is_refund.setText("待审核");
            } else {
                viewHoder.tv_is_refund.setVisibility(View.GONE);
            }
            // Visibility follows acId while the text comes from acName, so the tag can be visible
            // with empty text when acId is set and acName is empty.
            if (Utils.notEmpty(messageBean.getAcId())) {
                viewHoder.tv_is_zero_avtivity.setVisibility(View.VISIBLE);
            } else {
                viewHoder.tv_is_zero_avtivity.setVisibility(View.GONE);
            }

            if (Utils.notEmpty(messageBean.getAcName())) {
                viewHoder.tv_is_zero_avtivity.setText(messageBean.getAcName());
            } else {
                viewHoder.tv_is_zero_avtivity.setText("");
            }

            // A non-empty amount must parse as a number, because Double.valueOf throws
            // NumberFormatException otherwise. Example: "8" shows as "8.00", and with status "6"
            // the symbol view reads "¥  -" in the a37a732 colour.
            if (Utils.notEmpty(messageBean.getAmount())) {
                viewHoder.tv_price.setText(df.format(Double.valueOf(messageBean.getAmount())));

                if (messageBean.getOrderStatus() != null && "6".equals(messageBean.getOrderStatus())) {
                    viewHoder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    viewHoder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    viewHoder.tv_fuhao.setText("¥  -");
                } else {
                    viewHoder.tv_fuhao.setText("¥  ");
                    viewHoder.tv_price.setTextColor(mContext.getResources().getColor(R.color.zhi));
                    viewHoder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.zhi));
                }
            } else {
                // An empty amount shows "0.00". The refund symbol here is "-¥" and the plain one
                // "¥", without the spacing used in the branch above.
                viewHoder.tv_price.setText("0.00");
                if (messageBean.getOrderStatus() != null && "6".equals(messageBean.getOrderStatus())) {
                    viewHoder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    viewHoder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    viewHoder.tv_fuhao.setText("-¥");
                } else {
                    viewHoder.tv_fuhao.setText("¥");
                    viewHoder.tv_price.setTextColor(mContext.getResources().getColor(R.color.zhi));
                    viewHoder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.zhi));
                }
            }
        }
        return convertView;
    }

    /**
     * One holder per inflated row, stored in its tag. tv_goto_detail is looked up with the others.
     */
    class ViewHoder {
        TextView tv_date;
        TextView tv_new_message;
        TextView tv_order_status;
        TextView tv_is_refund;
        TextView tv_is_zero_avtivity;
        TextView tv_price;
        TextView tv_fuhao;
        TextView tv_goto_detail;
    }

    /**
     * Stores the reference as given; a null list shows no rows.
     */
    public void setData(List<MessageBean> messageBeanList) {
        mMsgBeanList = messageBeanList;
        notifyDataSetChanged();
    }

}
