/*
 * Fills tiles from IconBean items, each showing an icon and a name, and gives the first tile a
 * message badge driven by a count string set through setCount. Both setData and setCount refresh
 * the view, so they can be called in either order. Every bind also measures the row view and
 * stores its height and width in UserPersist, where other code can read them.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

/**
 * 新的首页adapter
 */

public class HomeNewAdapter extends BaseAdapter {

    private Context mContext;
    private List<IconBean> pictures;
    private LayoutInflater inflater;
    private String count;
    private String isGoodsRefund;
    private String isRefund;
    private String isSellte;

    public HomeNewAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<IconBean> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    /**
     * The count is kept as text, and only the first tile reads it.
     */
    public void setCount(String count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.picture_item, null);
            vh = new ViewHolder();
            vh.rl_bg = (LinearLayout) convertView.findViewById(R.id.rl_bg);
            vh.title = (TextView) convertView.findViewById(R.id.title);
            vh.image = (ImageView) convertView.findViewById(R.id.image);
            vh.tv_msg_count = (TextView) convertView.findViewById(R.id.tv_msg_count);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The size is measured on every bind and written to UserPersist, so the stored values
        // always belong to the last row bound.
        long viewHight = Utils.getViewHight(convertView);
        long viewWidth = Utils.getViewWidth(convertView);
        IconBean iconBean = pictures.get(position);
        UserPersist.setItemHeight(viewHight);
        UserPersist.setItemWidth(viewWidth);
        if (iconBean != null) {
            if(position == 0){
                // An unset or empty count, or "0", shows the tile's own icon with the badge
                // hidden; any other value shows the badge on top of the new_home_have_msg image.
                if(Utils.notEmpty(this.count)){
                    //订单总数为0的时候显示普通的消息图标
                    if(count.equals("0")){
                        vh.image.setImageResource(iconBean.icon);
                        vh.tv_msg_count.setVisibility(View.GONE);
                    }else{
                        //订单数量大于999的时候显示...,小于等于999的时候显示真实的数量
                        try{
                            // For example, "1500" parses above 999, so the field becomes "..." and
                            // the badge shows "...", while "42" shows as "42". Because the field
                            // itself is replaced, later binds fail to parse "...", the exception
                            // is caught, and "..." stays until setCount is called again. A count
                            // that is not a number is shown exactly as given.
                            if(Integer.parseInt(count) > 999){
                                this.count = "...";
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        vh.tv_msg_count.setText(count);
                        vh.tv_msg_count.setVisibility(View.VISIBLE);
                        vh.image.setImageResource(R.drawable.new_home_have_msg);
                    }
                }else{
                    vh.tv_msg_count.setVisibility(View.GONE);
                    vh.image.setImageResource(iconBean.icon);
                }
            }else{
                // Tiles after the first always hide the badge, which matters when a recycled view
                // last showed the first tile.
                vh.tv_msg_count.setVisibility(View.GONE);
                vh.image.setImageResource(iconBean.icon);
            }
            vh.title.setText(iconBean.name);
        }
        return convertView;
    }

    /**
     * Holds the views of one picture_item row; they are filled once on inflation and kept in the
     * view's tag.
     */
    class ViewHolder {
        public ImageView image;
        public LinearLayout rl_bg;
        public TextView title;
        public TextView tv_msg_count;
    }

}
