/*
 * Shows the goods lines of one order, using a list that is fixed when the adapter is built. Each
 * getView call inflates a new row and fills it from the item at that position. The price gets a
 * yen sign, the count gets "x", and then come the name and the SKU image. Each missing value falls
 * back to "¥0.00", "x0", an empty name or the img_defalut_bigger drawable.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.GoodsInfoListBean;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderInfoAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this with the caller's list, which may be null; getCount then
     * returns 0. There is no setter, so the owner must call notifyDataSetChanged after changing
     * that list.
     */
    private List<GoodsInfoListBean> goodsInfoListBeen = new ArrayList<>();


    public GoodsOrderInfoAdapter(Context mContext,List<GoodsInfoListBean> mlist) {
        this.mContext= mContext;
        this.goodsInfoListBeen = mlist;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return goodsInfoListBeen == null ? 0 : goodsInfoListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsInfoListBeen == null ? null : goodsInfoListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated on every call instead of reusing convertView, so each field is set
        // only when an item exists.
        View view = inflater.inflate(R.layout.item_goods_info,null);
        ImageView iv_goodsinfo = view.findViewById(R.id.iv_goodsinfo);
        TextView iv_goodsinfo_name = view.findViewById(R.id.iv_goodsinfo_name);
        TextView iv_goodsinfo_num = view.findViewById(R.id.iv_goodsinfo_num);
        TextView iv_goodsinfo_price = view.findViewById(R.id.iv_goodsinfo_price);
        GoodsInfoListBean infoListBean =(GoodsInfoListBean) getItem(position);

        if(infoListBean != null){
            if (Utils.notEmpty(infoListBean.getGoodsPrice())) {
                // A price of "12.50" shows as "¥12.50"; an empty price shows "¥0.00" and never a
                // bare sign.
                iv_goodsinfo_price.setText("\u00a5"+infoListBean.getGoodsPrice());
            } else {
                iv_goodsinfo_price.setText("\u00a50.00");
            }
            if (Utils.notEmpty(infoListBean.getGoodsCount())) {
                iv_goodsinfo_num.setText("x" + infoListBean.getGoodsCount());
            } else {
                // Concatenation gives "x0", so a missing count shows zero instead of leaving the
                // field blank.
                iv_goodsinfo_num.setText("x" + 0);
            }

            if (Utils.notEmpty(infoListBean.getGoodsName())) {
                iv_goodsinfo_name.setText(infoListBean.getGoodsName());
            } else {
                iv_goodsinfo_name.setText("");
            }

            // 图片
            if (Utils.notEmpty(infoListBean.getGoodsSkuUrl())) {

                // No placeholder drawable is passed here; the default drawable is used only when
                // the SKU URL is empty.
                MyProjectApi.getInstance().diaplayImage(infoListBean.getGoodsSkuUrl(), iv_goodsinfo,
                        0, 0);

            } else {
                iv_goodsinfo.setImageResource(R.drawable.img_defalut_bigger);
            }
        }

        return view;
    }
}
