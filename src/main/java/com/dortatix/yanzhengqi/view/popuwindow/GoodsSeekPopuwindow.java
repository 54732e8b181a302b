/*
 * Adds two grids, order status and pay type, to the SeekPopuwindow base and keeps the selected
 * index of each. The lists are filled by copying through setOrderStatus and setPayType, which also
 * select the first entry. reset returns both selections to the first entry after the base reset.
 * commit sends both choices, with mStart and mEnd, to the interface stored by getGoodsSeek.
 */
package com.dortatix.yanzhengqi.view.popuwindow;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.OrderStatusAdapter;
import com.dortatix.yanzhengqi.adapter.adapternew.PayTypeAdapter;
import com.dortatix.yanzhengqi.interfac.GoodsSeekInterface;
import com.dortatix.yanzhengqi.mobles.bean.PayTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter popup of the goods order list: order status, pay type and a date range. Confirming calls
 * getGoodsSeek(order status value, pay type value, order number "", start, end).
 */
public class GoodsSeekPopuwindow extends SeekPopuwindow {

    private GoodsSeekInterface mGoodsSeekInterface;
    /**
     * Both lists are passed to their adapters once in the constructor, so the setters clear and
     * refill these objects in place rather than assigning new lists.
     */
    private List<PayTypeBean> mOrderStatusList = new ArrayList<>();
    private List<PayTypeBean> mPayTypeList = new ArrayList<>();
    private OrderStatusAdapter mOrderStatusAdapter;
    private PayTypeAdapter mPayTypeAdapter;
    private int mOrderStatusPosition;
    private int mPayTypePosition;

    public GoodsSeekPopuwindow(Activity activity) {
        super(activity, R.layout.popu_goods_seek);
        GridView gv_seek_order_status = (GridView) getContentView().findViewById(R.id.gv_seek_order_status);
        mOrderStatusAdapter = new OrderStatusAdapter(activity, mOrderStatusList);
        gv_seek_order_status.setAdapter(mOrderStatusAdapter);
        gv_seek_order_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit reads this index to find the chosen status, so it must stay in step with
                // the adapter's selection.
                mOrderStatusPosition = position;
                mOrderStatusAdapter.setItemClick(position);
            }
        });
        GridView gv_seek_pay_type = (GridView) getContentView().findViewById(R.id.gv_seek_pay_type);
        mPayTypeAdapter = new PayTypeAdapter(activity, mPayTypeList);
        gv_seek_pay_type.setAdapter(mPayTypeAdapter);
        gv_seek_pay_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPayTypePosition = position;
                mPayTypeAdapter.setItemClick(position);
            }
        });
    }

    /**
     * Only stores the callback that commit reports to. It must be set before the popup can be
     * confirmed, because commit uses it directly.
     */
    public void getGoodsSeek(GoodsSeekInterface goodsSeekInterface) {
        mGoodsSeekInterface = goodsSeekInterface;
    }

    public void setPayType(List<PayTypeBean> payTypeList) {
        mPayTypeList.clear();
        mPayTypeList.addAll(payTypeList);
        // The selection returns to the first entry whenever the list is replaced, so an index from
        // the old list never carries over to the new one.
        mPayTypePosition = 0;
        mPayTypeAdapter.setItemClick(0);
    }

    public void setOrderStatus(List<PayTypeBean> orderStatusList) {
        mOrderStatusList.clear();
        mOrderStatusList.addAll(orderStatusList);
        mOrderStatusPosition = 0;
        mOrderStatusAdapter.setItemClick(0);
    }

    @Override
    protected void reset() {
        super.reset();
        mOrderStatusPosition = 0;
        mOrderStatusAdapter.setItemClick(0);
        mPayTypePosition = 0;
        mPayTypeAdapter.setItemClick(0);
    }

    @Override
    protected void commit() {
        // valueAt receives each list, the chosen index and a third argument: "0" for the order
        // status and "all" for the pay type. The order number is always "".
        mGoodsSeekInterface.getGoodsSeek(valueAt(mOrderStatusList, mOrderStatusPosition, "0"),
                valueAt(mPayTypeList, mPayTypePosition, "all"), "", mStart, mEnd);
    }
}
