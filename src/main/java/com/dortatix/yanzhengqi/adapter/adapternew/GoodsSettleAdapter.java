/*
 * Shows the caller's list of GoodsSettleInfo items as item_goods_info rows, each with a picture,
 * name, quantity and price. The constructor keeps the given list reference itself, so the adapter
 * reads whatever that list holds when a row is drawn. getView reuses rows through a GiveHolder
 * kept in each view's tag. It fills every field on every bind, with a placeholder when a value is
 * empty, so a recycled row never shows the previous item's data.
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
import com.dortatix.yanzhengqi.mobles.bean.GoodsSettleInfo;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSettleAdapter extends BaseAdapter{

    private Context mContext;

    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount and
     * getItem both treat null as an empty list.
     */
    private List<GoodsSettleInfo> goodsInfoListBeen = new ArrayList<>();

    private LayoutInflater inflater;

    public GoodsSettleAdapter(Context mContext, List<GoodsSettleInfo> giveList) {
        this.mContext = mContext;
        this.goodsInfoListBeen = giveList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return goodsInfoListBeen==null?0:goodsInfoListBeen.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when the list itself is null; an index outside the list still throws
        // from List.get.
        return goodsInfoListBeen==null?null:goodsInfoListBeen.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GiveHolder giveHolder;
        // A new row is inflated only when there is no view to recycle, so findViewById runs once
        // per inflated row rather than on every scroll.
        if(view == null){
            // With a null parent the inflated root's layout parameters from the XML are not
            // applied.
            view = inflater.inflate(R.layout.item_goods_info,null);
            giveHolder = new GiveHolder(view);
            view.setTag(giveHolder);

        }else {
            giveHolder  = (GiveHolder)view.getTag();
        }

        GoodsSettleInfo infoListBean = (GoodsSettleInfo) getItem(i);
        if(infoListBean != null){

            // The price string is shown as it is, not formatted: "12.5" becomes "¥ 12.5", while an
            // empty price becomes "¥ 0.00".
            if (Utils.notEmpty(infoListBean.getPrice())) {
                giveHolder.iv_goodsinfo_price.setText("¥ " + infoListBean.getPrice());
            } else {
                giveHolder.iv_goodsinfo_price.setText("¥ 0.00");
            }

            // A count of "3" shows as "x3"; an empty count shows "x0".
            if (Utils.notEmpty(infoListBean.getOrderCount())) {
                giveHolder.iv_goodsinfo_num.setText("x" + infoListBean.getOrderCount());
            } else {
                giveHolder.iv_goodsinfo_num.setText("x0");
            }

            if (Utils.notEmpty(infoListBean.getGoodsName())) {
                giveHolder.iv_goodsinfo_name.setText(infoListBean.getGoodsName());
            } else {
                giveHolder.iv_goodsinfo_name.setText("");
            }

            // When there is no picture URL the default drawable is set, so a recycled row never
            // keeps the previous item's image.
            if (Utils.notEmpty(infoListBean.getPic())) {
                MyProjectApi.getInstance().diaplayImage(infoListBean.getPic(),giveHolder.iv_goodsinfo,0,0);
            } else {
                giveHolder.iv_goodsinfo.setImageResource(R.drawable.img_defalut_bigger);
            }

        }

        return view;
    }
    /**
     * Caches the four child views of one row so they are looked up only once, when the holder is
     * built.
     */
    public class GiveHolder{
        private ImageView iv_goodsinfo;
        private TextView iv_goodsinfo_name,iv_goodsinfo_num,iv_goodsinfo_price;
        public GiveHolder(View view) {
            iv_goodsinfo= (ImageView) view.findViewById(R.id.iv_goodsinfo);
            iv_goodsinfo_name= (TextView) view.findViewById(R.id.iv_goodsinfo_name);
            iv_goodsinfo_num= (TextView) view.findViewById(R.id.iv_goodsinfo_num);
            iv_goodsinfo_price= (TextView) view.findViewById(R.id.iv_goodsinfo_price);
        }
    }
}
