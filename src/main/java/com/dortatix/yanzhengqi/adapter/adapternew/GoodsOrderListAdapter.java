/*
 * Shows the order list with an action button on each row. setData supplies the orders. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, so each branch sets text or
 * visibility explicitly to replace values left from the previous order. Utils.setOrderStatus takes
 * the status and audit status along with the action button and the status label. A click on that
 * button, with this row's order, starts DeliverActivity with the order wrapped in an OrderReq
 * under the extra "goodsOrder".
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.DeliverActivity;
import com.dortatix.yanzhengqi.mobles.OrderReq;
import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class GoodsOrderListAdapter extends BaseAdapter {

  /**
   * Stays null until setData is called; getCount and getItem then report an empty list.
   */
  private List<NewGoodsOrderBean> mOrderList;
  private LayoutInflater mInflater;
  private Context mContext;

  public GoodsOrderListAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
    mContext = context;
  }

  public void setData(List<NewGoodsOrderBean> mOrderList) {
    this.mOrderList = mOrderList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mOrderList == null ? 0 : mOrderList.size();
  }

  @Override
  public Object getItem(int position) {
    return mOrderList == null ? null : mOrderList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("all")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // Rows are inflated with the parent but not attached, and the holder is kept in the tag. A
    // recycled row therefore skips both the inflation and the id lookups.
    if (convertView == null) {

      convertView = mInflater.inflate(R.layout.item_goods_order_list, parent, false);

      holder = new ViewHolder(convertView);
      convertView.setTag(holder);

    } else {
      // The tag must be the ViewHolder set above; any other tag on a recycled row fails the cast.
      holder = (ViewHolder) convertView.getTag();
    }

    NewGoodsOrderBean order = (NewGoodsOrderBean) getItem(position);

    if (order != null) {

      if (Utils.notEmpty(order.getOrderNo())) {

        holder.tv_order_no.setText("订单号:" + order.getOrderNo());
      } else {
        holder.tv_order_no.setText("");
      }

      // The badge appears only for the exact string "1"; null, empty or any other value hides it.
      // With the badge shown but no activity name, it stays visible with empty text.
      if (Utils.notEmpty(order.getCountAct()) && "1".equals(order.getCountAct())) {

        if (Utils.notEmpty(order.getAcName())) {
          holder.tv_is_zero_avtivity.setText(order.getAcName());
        } else {
          holder.tv_is_zero_avtivity.setText("");
        }
        holder.tv_is_zero_avtivity.setVisibility(View.VISIBLE);

      } else {
        holder.tv_is_zero_avtivity.setVisibility(View.GONE);
      }

      if (Utils.notEmpty(order.getRealPrice())) {
        holder.tv_price.setText(order.getRealPrice());
      } else {
        holder.tv_price.setText("");
      }

      if (Utils.notEmpty(order.getOrderStatus())) {

        String orderStatus = order.getOrderStatus();

        // Called only when the status is non-empty. The else branch below resets the same two
        // views itself, so a recycled row never keeps the previous order's status.
        Utils.setOrderStatus(mContext, orderStatus, order.getAuditStatus(), holder.tv_received_commit,
            holder.tv_order_status);

        // Status "4" with a real price of "10.00" reads "¥-10.00" in colour a37a732. Any other
        // non-empty status reads "¥10.00" in d61518.
        if ("4".equals(orderStatus)) {
          holder.tv_fuhao.setText("\u00a5-");
          holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
          holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.a37a732));
        } else {
          holder.tv_fuhao.setText("\u00a5");
          holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
          holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
        }
      } else {

        // Without a status the action button is hidden and the price takes the plain look.
        holder.tv_received_commit.setVisibility(View.GONE);
        holder.tv_order_status.setText("");
        holder.tv_fuhao.setText("\u00a5");
        holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
        holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.d61518));
      }


      if (Utils.notEmpty(order.getGoodsName())) {

        holder.tv_goods_name.setText(order.getGoodsName());
      } else {
        holder.tv_goods_name.setText("");
      }
      if (Utils.notEmpty(order.getGoodsPrice())) {
        holder.tv_item_price.setText("\u00a5" + order.getGoodsPrice());
      } else {
        holder.tv_item_price.setText("");
      }

      if (Utils.notEmpty(order.getGoodsCount())) {
        holder.tv_item_num.setText("X" + order.getGoodsCount());
      } else {
        holder.tv_item_num.setText("");
      }

      if (Utils.notEmpty(order.getOrderCount())) {
        // An order count of "3" gives "共计商品3件"; an empty count still gives the label with 0.
        holder.tv_all_num.setText("共计商品" + order.getOrderCount() + "件");
      } else {
        holder.tv_all_num.setText("共计商品" + 0 + "件");
      }

      if (Utils.notEmpty(order.getLinkName())) {
        holder.tv_receiver_name.setText("收货人:" + order.getLinkName());
      } else {
        holder.tv_receiver_name.setText("");
      }
      if (Utils.notEmpty(order.getPhone())) {
        holder.tv_receiver_mobile.setText(order.getPhone());
      } else {
        holder.tv_receiver_mobile.setText("");
      }
      if (Utils.notEmpty(order.getAddress())) {
        holder.tv_receiver_address.setText(order.getAddress());
      } else {
        holder.tv_receiver_address.setText("");
      }
      // 如果收获地址三个数据至少存在一个，将收货地址的内容显示，如果都没有，就直接隐藏
      if (Utils.notEmpty(order.getLinkName())
          || Utils.notEmpty(order.getPhone())
          || Utils.notEmpty(order.getAddress())) {
        holder.lins_address.setVisibility(View.VISIBLE);
      } else {
        holder.lins_address.setVisibility(View.GONE);
      }

      if (Utils.notEmpty(order.getOrderNo())) {

        holder.tv_order_no.setText("订单编号: "+order.getOrderNo());
      } else {
        holder.tv_order_no.setText("");
      }
      // Pay time wins; refund time appears only when pay time is empty, and with neither the line
      // is blanked.
      if (Utils.notEmpty(order.getPayTime())) {
        holder.tv_pay_time.setText("支付时间: "+order.getPayTime());
      } else if (Utils.notEmpty(order.getRefundTime())) {
        holder.tv_pay_time.setText("退款时间: "+order.getRefundTime());
      } else {
        holder.tv_pay_time.setText("");
      }

      // A new listener is set on every bind and captures this position's order. A recycled row's
      // button therefore acts on the order it currently shows.
      holder.tv_received_commit.setOnClickListener(new OnAdapterClick(order));
    }
    // Runs even when the order is null, so every returned row is disabled.
    convertView.setEnabled(false);
    return convertView;
  }

  /**
   * Holds one order per row and acts only on clicks from the tv_received_commit view; a click from
   * any other id does nothing.
   */
  private class OnAdapterClick implements View.OnClickListener {

    private NewGoodsOrderBean mOrder;

    public OnAdapterClick(NewGoodsOrderBean mOrder) {
      this.mOrder = mOrder;
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_received_commit:
          //去发货
          Intent intent = new Intent(mContext, DeliverActivity.class);
          OrderReq orderReq = new OrderReq();
          // The order goes into OrderReq.goodsOrderInfo, and the OrderReq is put into the intent's
          // extras under "goodsOrder".
          orderReq.goodsOrderInfo = mOrder;
          intent.putExtra("goodsOrder", orderReq);
          mContext.startActivity(intent);
          break;
      }
    }
  }

  /**
   * The fields are filled when the holder is constructed, through
   * GoodsOrderListAdapter$ViewHolder$$ViewBinder. Their names and types must match that binder's
   * assignments.
   */
  static class ViewHolder {

    @Bind(R.id.tv_fuhao) TextView tv_fuhao;//红色的钱币字符
    @Bind(R.id.tv_price) TextView tv_price;      // 订单总价
    @Bind(R.id.tv_is_zero_avtivity) TextView tv_is_zero_avtivity;    // 零元购
    @Bind(R.id.tv_order_status) TextView tv_order_status;    // 订单状态

    @Bind(R.id.tv_goods_name) TextView tv_goods_name;// 商品名称
    @Bind(R.id.tv_item_price) TextView tv_item_price;// 单价
    @Bind(R.id.tv_item_num) TextView tv_item_num;// 商品的数量
    @Bind(R.id.tv_all_num) TextView tv_all_num;// 商品的总数量

    @Bind(R.id.lins_address) LinearLayout lins_address;  //收货地址
    @Bind(R.id.tv_receiver_name) TextView tv_receiver_name;  //收件人姓名
    @Bind(R.id.tv_receiver_mobile) TextView tv_receiver_mobile;  //收件人电话
    @Bind(R.id.tv_receiver_address) TextView tv_receiver_address;  //收件人地址


    @Bind(R.id.tv_order_no) TextView tv_order_no;
    @Bind(R.id.tv_pay_time) TextView tv_pay_time;
    @Bind(R.id.tv_received_commit) TextView tv_received_commit;    //操作

    public ViewHolder(View view) {

      // Runs the binder's bind on the row. A missing id in item_goods_order_list fails here, when
      // a new row is first created.
      ButterKnife.bind(this, view);
    }
  }
}
