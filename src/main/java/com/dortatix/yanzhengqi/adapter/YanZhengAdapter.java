/*
 * Supplies list rows for verification records, each row showing check time, ticket name, the valid
 * text, check_name and user_name from one YanZhengMoble.YZInfo. setData swaps in the caller's list
 * and refreshes attached views; until then the count is zero. getView reuses a recycled row when
 * one is passed and inflates item_yanzheng2 otherwise.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.YanZhengMoble;

import java.util.List;

public class YanZhengAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData; rows are read from this list object at each redraw.
     */
    private List<YanZhengMoble.YZInfo> mYZInfoList;

    public YanZhengAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<YanZhengMoble.YZInfo> mYZInfos){
        this.mYZInfoList = mYZInfos;
        // Without this the view keeps the previous row count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can show before data arrives.
        return mYZInfoList == null ? 0 : mYZInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mYZInfoList == null ? null : mYZInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_yanzheng2, null);
        }
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        TextView tv_check_time = (TextView) convertView.findViewById(R.id.tv_check_time);//验证时间
        TextView tv_ticket_name = (TextView) convertView.findViewById(R.id.tv_ticket_name);//验证项目
        TextView tv_valid = (TextView) convertView.findViewById(R.id.tv_valid);//是否通过
        TextView check_name = (TextView) convertView.findViewById(R.id.check_name);//所属
        TextView user_name = (TextView) convertView.findViewById(R.id.user_name);//验证人


        // All five fields are set on each bind, so a recycled row shows nothing left from its
        // previous record.
        tv_check_time.setText(mYZInfoList.get(position).check_time);
        tv_ticket_name.setText(mYZInfoList.get(position).ticket_name);
        // The valid value is shown as text exactly as received, with no mapping to a label.
        tv_valid.setText(mYZInfoList.get(position).valid);
        check_name.setText(mYZInfoList.get(position).check_name);
        user_name.setText(mYZInfoList.get(position).user_name);
        return convertView;
    }

}
