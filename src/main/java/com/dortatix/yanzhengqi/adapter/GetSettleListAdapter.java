/*
 * Lists settlement periods, and each row shows a date range, an amount and a status taken from
 * paymentStatus, plus an action button whose label and click result depend on that same status.
 * setData swaps the backing list and refreshes the view, and until it is called the adapter
 * reports no rows. A click on an unsettled row ("0") opens ActivityCommitWithdraw with that row's
 * record in the intent. A click on a settled row ("1") is passed, by position, to the
 * BtnDownLoadListner registered through setbtnlistner.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.oldpackage.ActivityCommitWithdraw;
import com.dortatix.yanzhengqi.mobles.GetSettleListModel;

import java.io.Serializable;
import java.util.List;

public class GetSettleListAdapter extends BaseAdapter {

    private Context mContext;

    private List<GetSettleListModel.SettleList> mRecesList;

    public GetSettleListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GetSettleListModel.SettleList> mReceInfos) {
        mRecesList = mReceInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for rows before data arrives.
        return mRecesList == null ? 0 : mRecesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecesList == null ? null : mRecesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_getlist, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The date cell joins startDate and endDate with " ~ ", so start "A" and end "B" show as
        // "A ~ B", and a null value appears as the text "null" through string concatenation.
        holder.tv_date.setText(mRecesList.get(position).startDate + " ~ " + mRecesList.get(position).endDate);
        holder.tv_amount.setText(mRecesList.get(position).confluence);

        // Each branch sets the status text, its color and the button's visibility, so a recycled
        // row never keeps the previous row's state: "0" shows a red settle button, "1" shows a
        // gray download button, and "2" or any other value hides the button.
        if (mRecesList.get(position).paymentStatus.equals("0")) {
            holder.tv_status.setText("未结算");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_jiesuan.setVisibility(View.VISIBLE);
            holder.tv_jiesuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_jiesuan));
            holder.tv_jiesuan.setText("结算");
            holder.tv_jiesuan.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (mRecesList.get(position).paymentStatus.equals("1")) {
            holder.tv_status.setText("已结算");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.black_light));
            holder.tv_jiesuan.setVisibility(View.VISIBLE);
            holder.tv_jiesuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yijiesuan));
            holder.tv_jiesuan.setText("下载对账");
            holder.tv_jiesuan.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
        } else if (mRecesList.get(position).paymentStatus.equals("2")) {
            holder.tv_status.setText("结算中");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_jiesuan.setVisibility(View.GONE);
        } else {
            holder.tv_status.setText("其他");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.black_light));
            holder.tv_jiesuan.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind, so a click uses this row's position and not
        // the position the recycled view was first built for.
        holder.tv_jiesuan.setOnClickListener(new MyClickListner(position));
        return convertView;
    }

    class MyClickListner implements View.OnClickListener {
        private int position;

        public MyClickListner(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The status is read again at click time from the current list, so the action follows
            // the data as it is when the user clicks.
            String paymentStatus = mRecesList.get(position).paymentStatus;

            if ("0".equals(paymentStatus)) {
                //未结算 结算
                Intent intent = new Intent(mContext, ActivityCommitWithdraw.class);
                Bundle bundle = new Bundle();
                // The record goes into the bundle through a cast to Serializable, so SettleList
                // has to implement Serializable or the cast throws a ClassCastException.
                bundle.putSerializable("recesList", (Serializable) mRecesList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // 已经结算 下载对账
            } else if ("1".equals(paymentStatus)) {
                // The download itself is left to the registered listener, which gets only the row
                // position and looks the record up on its own side.
                btnLisnter.setBtnDownloadListner(position);
            }
        }
    }

    /**
     * Callback for the download action on settled rows, set through setbtnlistner; only one
     * listener is held, and a later call replaces the earlier one.
     */
    public interface BtnDownLoadListner {
        void setBtnDownloadListner(int position);
    }

    private BtnDownLoadListner btnLisnter;

    public void setbtnlistner(BtnDownLoadListner btnDownLoadListner) {
        btnLisnter = btnDownLoadListner;
    }

    /**
     * Caches the four TextViews of an item_getlist row; they are found once, when the row is
     * inflated.
     */
    public class Holder {
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_amount;
        private TextView tv_jiesuan;

        public Holder(View view) {
            tv_amount = (TextView) view.findViewById(R.id.amount);
            tv_status = (TextView) view.findViewById(R.id.status);
            tv_date = (TextView) view.findViewById(R.id.date);
            tv_jiesuan = (TextView) view.findViewById(R.id.tv_jiesuan);
        }
    }

}
