/*
 * Grid adapter that pairs names and icon resources by position and shows an unread badge. The
 * constructors and setData replace both lists; setData also replaces the count, while
 * setDataVisible swaps the lists and keeps the current count. getView reuses convertView and sets
 * every cell field each time. imgs must have at least as many entries as names, since getView
 * indexes both by the same position.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Home grid of the older screens: one cell per name and icon; the unread count shows on the
 * message cell (the one whose name holds "消息") unless it is empty or "0".
 */
public class HomeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> names;
    private List<Integer> imgs;
    /**
     * Badge text; null, empty or "0" hides the badge.
     */
    private String count;

    public HomeAdapter(String[] names, Integer[] imgs, Context context) {
        // Arrays.asList wraps the arrays rather than copying them, so later writes to the arrays
        // show in the grid.
        this(Arrays.asList(names), Arrays.asList(imgs), context);
    }

    public HomeAdapter(List<String> names, List<Integer> imgs, Context context) {
        this.names = names;
        this.imgs = imgs;
        this.mContext = context;
    }

    public void setData(String[] names, Integer[] imgs, String count) {
        setData(Arrays.asList(names), Arrays.asList(imgs), count);
    }

    public void setData(List<String> names, List<Integer> imgs, String count) {
        // The count is stored before setDataVisible calls notifyDataSetChanged, so the redraw uses
        // the new value.
        this.count = count;
        setDataVisible(names, imgs);
    }

    public void setDataVisible(List<String> names, List<Integer> imgs) {
        this.names = names;
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null names gives an empty grid; getItem has no such check.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells keep the old badge state, which is why both branches below set the
        // visibility.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_home_grid, null);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_home_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_home_name);
        TextView countView = (TextView) convertView.findViewById(R.id.tv_home_count);
        icon.setImageResource(imgs.get(position));
        name.setText(names.get(position));
        // For example, count "3" on a cell whose name contains "消息" shows "3"; every other cell,
        // and "0" or an empty count, hides the badge.
        if (names.get(position).contains("消息") && Utils.notEmpty(count) && !"0".equals(count)) {
            countView.setText(count);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
