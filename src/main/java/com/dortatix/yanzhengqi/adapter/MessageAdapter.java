/*
 * Supplies list rows for messages held in a list handed in through setData, each row showing a
 * creation time, an order number and an amount, plus an icon chosen by read status. The list
 * starts null, so the count stays zero until setData runs. setData swaps in the caller's list and
 * asks attached views to redraw. getView reuses a recycled row when one is passed and inflates
 * item_message otherwise.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData; the adapter reads the caller's list object itself, so later changes to
     * it show at the next redraw.
     */
    private List<MessageBean> mMenyInfoList;

    public MessageAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<MessageBean> mInfos){
        this.mMenyInfoList = mInfos;
        // Without this call the attached list view keeps its old row count and content.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reporting zero rows for a null list keeps the view empty before any data arrives.
        return mMenyInfoList == null ? 0 : mMenyInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenyInfoList == null ? null : mMenyInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_message, null);
        }
        TextView mTime = (TextView) convertView.findViewById(R.id.tv_time);//创建时间
        TextView mTitle = (TextView) convertView.findViewById(R.id.tv_title);//title 标题
        TextView mContent = (TextView) convertView.findViewById(R.id.tv_content);//内容
        ImageView mIcon = (ImageView) convertView.findViewById(R.id.ic_icon);//状态
        mTime.setText(mMenyInfoList.get(position).getCreateDateShow());
        mTitle.setText(mMenyInfoList.get(position).getOrderNo());
        mContent.setText(mMenyInfoList.get(position).getAmount());
        // read_status is stored as text and parsed here; "0" picks the unpaid icon, and any other
        // number, for example "1", picks the paid icon.
        int readStatus = Integer.parseInt(mMenyInfoList.get(position).getRead_status());
        if (readStatus == 0){
            mIcon.setBackgroundResource(R.drawable.ic_message_pay);
        }else {
            mIcon.setBackgroundResource(R.drawable.ic_message_payed);
        }
        return convertView;
    }
}
