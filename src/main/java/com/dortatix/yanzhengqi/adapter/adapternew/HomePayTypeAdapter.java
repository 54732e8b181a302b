/*
 * Shows HomeTypeBean names as a row of selectable tags built from paytype_item, with exactly one
 * position highlighted. setItemClick stores the chosen index in posi and calls
 * notifyDataSetChanged. getView then draws that index with the d61518 colour and shape and every
 * other row with the zhi colour and the bbb shape. Because posi starts at 0, the first row is
 * highlighted until setItemClick is called.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.HomeTypeBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class HomePayTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeTypeBean> payTypeBeanList ;
    /**
     * Index of the highlighted row. It defaults to 0 and is changed only by setItemClick.
     */
    private int posi;
    private LayoutInflater inflater;

    public HomePayTypeAdapter(Context context, List<HomeTypeBean> payTypeBeanList) {
        this.mContext = context;
        this.payTypeBeanList = payTypeBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return payTypeBeanList != null ? payTypeBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this does not check for a null list, so it throws if the list is null.
        return payTypeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.paytype_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any row needs a non-null bean, because getName is called on it straight away.
        final HomeTypeBean payTypeBean = payTypeBeanList.get(position);
        if (Utils.notEmpty(payTypeBean.getName())) {
            viewHolder.tv_pay_type.setText(payTypeBean.getName());
        } else {
            viewHolder.tv_pay_type.setText("");
        }
        // Both branches set the text colour and the background, so a recycled view never keeps
        // another row's highlight. Example: after setItemClick(2), row 2 gets the d61518 style and
        // rows 0, 1 and 3 get the bbb style.
        if (posi!= position) {
            viewHolder.tv_pay_type.setTextColor(mContext.getResources().getColor(R.color.zhi));
            viewHolder.tv_pay_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_bbb));
        }else {
            viewHolder.tv_pay_type.setTextColor(mContext.getResources().getColor(R.color.d61518));
            viewHolder.tv_pay_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coner0_d61518));
        }
        return convertView;
    }

    /**
     * The index is not range-checked; a value outside the list leaves every row unhighlighted
     * after the refresh.
     */
    public void setItemClick(int position) {
        posi = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_pay_type;
    }



}
