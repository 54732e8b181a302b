/*
 * Supplies list rows from a list of DeliverBean items, and each row shows the bean's company name
 * in one TextView. getView reuses recycled row views and keeps a holder in each view's tag, so the
 * TextView is looked up only when a row is first inflated.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.DeliverBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class AdapterDeliver extends BaseAdapter {

	private Context mContext;
	private LayoutInflater infalter;
	private List<DeliverBean> deliverList;
	
	/**
	 * The list is stored as passed and must not be null, because getCount calls size on it.
	 */
	public AdapterDeliver(Context context,List<DeliverBean> mDeliverBeanList){
		mContext=context;
		deliverList = mDeliverBeanList;
		infalter=LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return deliverList.size();
	}

	@Override
	public Object getItem(int position) {
		return deliverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeliverHolder deliverHolder=null;
		if (convertView==null) {
			convertView=infalter.inflate(R.layout.item_deliver, null);
			deliverHolder=new DeliverHolder();
			deliverHolder.tv_deliver_name=(TextView)convertView.findViewById(R.id.tv_deliver_name);
			convertView.setTag(deliverHolder);
		}else{
			deliverHolder=(DeliverHolder)convertView.getTag();
		}
		DeliverBean deliverBean=(DeliverBean)getItem(position);
		if (deliverBean!=null) {
			// A name that Utils.notEmpty rejects is shown as an empty string, which also clears
			// any text a recycled row still holds.
			if (Utils.notEmpty(deliverBean.getCompanyName())) {
				deliverHolder.tv_deliver_name.setText(deliverBean.getCompanyName());
			}else{
				deliverHolder.tv_deliver_name.setText("");
			}
		}
		return convertView;
	}
	private class DeliverHolder{
		TextView tv_deliver_name;
	}
}
