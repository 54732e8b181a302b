/*
 * Shows a list of GoodsRefundBean refund records as rows built from the item_refund layout.
 * setData swaps in the list and a mode flag, then asks the list to redraw. getView inflates or
 * reuses a row, reaches its views through a ViewHolder kept in the row's tag, and copies each bean
 * field into text, colours and visibility. The mode flag decides whether the status label reflects
 * auditStatus or reads 待审核 for every row that has an orderStatus. Tapping a row's tv_refund_commit
 * view hands that row's bean to the OnCheckClick listener registered with setOnCheckClick.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.GoodsRefundBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class RefundAdapter extends BaseAdapter {

    /**
     * Null until setData is first called. getCount and getItem treat null as an empty list: zero
     * rows and a null item.
     */
    private List<GoodsRefundBean> mList;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private Context mContext;
    private LayoutInflater mInflater;
    private OnCheckClick onCheckClick; //接口
    /**
     * Copied from setData's onRefund argument. getView reads it only for rows whose orderStatus
     * passes Utils.notEmpty.
     */
    private boolean onButtonIsRefund;

    public RefundAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    //传递数据 false 时状态统一显示待审核
    public void setData(List<GoodsRefundBean> infos,boolean onRefund) {
        this.mList = infos;
        this.onButtonIsRefund=onRefund;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // For a non-null list, a position outside 0..size-1 makes List.get throw. The ListView
        // asks only for positions below getCount.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View view;
        // Rows are recycled. A fresh row is inflated against parent without being attached, and
        // its holder is stored as the tag so a reused convertView skips the view lookups. Because
        // a reused row keeps the previous item's state, every check below writes its view on both
        // branches.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_refund, parent, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }

        GoodsRefundBean order = (GoodsRefundBean) getItem(position);
        if (order != null) {
            if (Utils.notEmpty(order.getRefundNo())) {
                mViewHolder.tv_order_no.setText("服务单号:" + order.getRefundNo());
            } else {
                mViewHolder.tv_order_no.setText("");
            }
            // The activity label appears only when countAct equals "1". For example, countAct "1"
            // with an empty acName shows an empty but visible label. Any other countAct hides the
            // label without touching its text.
            if (Utils.notEmpty(order.getCountAct()) && "1".equals(order.getCountAct())) {
                if (Utils.notEmpty(order.getAcName())) {
                    mViewHolder.tv_is_zero_avtivity.setText(order.getAcName());
                } else {
                    mViewHolder.tv_is_zero_avtivity.setText("");
                }
                mViewHolder.tv_is_zero_avtivity.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_is_zero_avtivity.setVisibility(View.GONE);
            }

            if (Utils.notEmpty(order.getRealPrice())) {
                mViewHolder.tv_price.setText(order.getRealPrice());
            } else {
                mViewHolder.tv_price.setText("");
            }

            // Status text and price colours follow orderStatus; without one the row shows "¥ " in
            // red.
            if (Utils.notEmpty(order.getOrderStatus())) {
                String status = order.getOrderStatus();
                // With onButtonIsRefund false, auditStatus is not consulted for the label, though
                // it still picks the price prefix below.
                if(!onButtonIsRefund){
                    mViewHolder.tv_order_status.setText("待审核");
                    mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                }
                else if (Utils.notEmpty(order.getAuditStatus())) {
                    if ("0".equals(order.getAuditStatus())) {
                        mViewHolder.tv_order_status.setText("申请中");
                        mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    } else if ("1".equals(order.getAuditStatus())) {
                        mViewHolder.tv_order_status.setText("已取消");
                        mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.zhi));
                    } else if ("2".equals(order.getAuditStatus())) {
                        mViewHolder.tv_order_status.setText("已驳回");
                        mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    } else if ("3".equals(order.getAuditStatus())) {
                        mViewHolder.tv_order_status.setText("已完成");
                        mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    } else {
                        mViewHolder.tv_order_status.setText("");
                        mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    }
                } else {
                    mViewHolder.tv_order_status.setText("");
                    mViewHolder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.d61518));
                }
                // This check runs in both modes. So a completed refund (auditStatus "3") shows the
                // "¥ -" prefix, with prefix and price in R.color.a37a732, even when the label
                // reads 待审核. Any other auditStatus gives "¥ " with both in R.color.d61518.
                if (Utils.notEmpty(order.getAuditStatus()) && "3".equals(order.getAuditStatus())) {

                    mViewHolder.tv_fuhao.setText("¥ -");
                    mViewHolder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                    mViewHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));
                } else {
                    mViewHolder.tv_fuhao.setText("¥ ");
                    mViewHolder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                    mViewHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
                }
            } else {
                mViewHolder.tv_order_status.setText("");
                mViewHolder.tv_fuhao.setText("¥ ");
                mViewHolder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
                mViewHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
            }

            // The action view is shown only when ifAudit equals "1" and is hidden otherwise.
            if (Utils.notEmpty(order.getIfAudit()) && "1".equals(order.getIfAudit())) {
                mViewHolder.tv_refund_commit.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_refund_commit.setVisibility(View.GONE);
            }

            if (Utils.notEmpty(order.getGoodsName())) {
                mViewHolder.tv_goods_name.setText(order.getGoodsName());
            } else {
                mViewHolder.tv_goods_name.setText("");
            }
            if (Utils.notEmpty(order.getGoodsPrice())) {
                mViewHolder.tv_item_price.setText("¥" + order.getGoodsPrice());
            } else {
                mViewHolder.tv_item_price.setText("");
            }

            if (Utils.notEmpty(order.getGoodsCount())) {
                mViewHolder.tv_item_num.setText("X" + order.getGoodsCount());
            } else {
                mViewHolder.tv_item_num.setText("");
            }

            // Unlike the other fields, an empty orderCount still yields a count, "共计商品0件", instead
            // of blank text.
            if (Utils.notEmpty(order.getOrderCount())) {
                mViewHolder.tv_all_num.setText("共计商品" + order.getOrderCount() + "件");
            } else {
                mViewHolder.tv_all_num.setText("共计商品0件");
            }
            if (Utils.notEmpty(order.getLinkName())) {
                mViewHolder.tv_receiver_name.setText("收货人:" + order.getLinkName());
            } else {
                mViewHolder.tv_receiver_name.setText("");
            }
            if (Utils.notEmpty(order.getPhone())) {
                mViewHolder.tv_receiver_mobile.setText(order.getPhone());
            } else {
                mViewHolder.tv_receiver_mobile.setText("");
            }
            if (Utils.notEmpty(order.getAddress())) {
                mViewHolder.tv_receiver_address.setText(order.getAddress());
            } else {
                mViewHolder.tv_receiver_address.setText("");
            }
            // The address block hides only when linkName, phone and address all fail
            // Utils.notEmpty. A single present value, such as just a phone, keeps the block
            // visible with the other two lines blank.
            if (!Utils.notEmpty(order.getLinkName()) && !Utils.notEmpty(order.getPhone()) && !Utils.notEmpty(order.getAddress())) {
                mViewHolder.lins_address.setVisibility(View.GONE);
            } else {
                mViewHolder.lins_address.setVisibility(View.VISIBLE);
            }
            if (Utils.notEmpty(order.getApplyTime())) {
                mViewHolder.tv_pay_time.setText("申请时间: " + order.getApplyTime());
            } else {
                mViewHolder.tv_pay_time.setText("申请时间: " );
            }
            // A new listener is created on each bind and captures the bean now shown. A recycled
            // row therefore reports its current item, not the one it held before.
            mViewHolder.tv_refund_commit.setOnClickListener(new OnAdapterClick(order));

        }
        // The row itself is disabled on every bind, including when getItem returned null, while
        // tv_refund_commit keeps its own click listener.
        view.setEnabled(false);

        return view;
    }

    /**
     * 接口点击事件
     */
    public interface OnCheckClick {
        /**
         * Receives the bean of the row whose tv_refund_commit view was tapped.
         */
        void checkRefund(GoodsRefundBean order);
    }

    /**
     * 接口点击事件
     */
    public void setOnCheckClick(OnCheckClick onCheckClick) {
        // Must be set before any row's action view is tapped, because onClick calls this listener
        // without checking it for null.
        this.onCheckClick = onCheckClick;
    }

    static class ViewHolder {
        @Bind(R.id.tv_fuhao)
        TextView tv_fuhao;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_is_zero_avtivity)
        TextView tv_is_zero_avtivity;
        @Bind(R.id.tv_order_status)
        TextView tv_order_status;
        @Bind(R.id.tv_goods_name)
        TextView tv_goods_name;
        @Bind(R.id.tv_item_price)
        TextView tv_item_price;
        @Bind(R.id.tv_item_num)
        TextView tv_item_num;
        @Bind(R.id.tv_all_num)
        TextView tv_all_num;
        @Bind(R.id.lins_address)
        LinearLayout lins_address;
        @Bind(R.id.tv_receiver_name)
        TextView tv_receiver_name;
        @Bind(R.id.tv_receiver_mobile)
        TextView tv_receiver_mobile;
        @Bind(R.id.tv_receiver_address)
        TextView tv_receiver_address;
        @Bind(R.id.tv_order_no)
        TextView tv_order_no;
        @Bind(R.id.tv_pay_time)
        TextView tv_pay_time;
        @Bind(R.id.tv_refund_commit)
        TextView tv_refund_commit;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * item 里面的 button 点击事件
     */
    private class OnAdapterClick implements View.OnClickListener {
        private GoodsRefundBean mOrder;
        public OnAdapterClick(GoodsRefundBean order) {
            mOrder = order;
        }

        @Override
        public void onClick(View v) {
            // Only tv_refund_commit is matched, so a click from any other view id does nothing.
            switch (v.getId()) {


                case R.id.tv_refund_commit: onCheckClick.checkRefund(mOrder);
                    break;

                default:break;
            }
        }
    }
}
