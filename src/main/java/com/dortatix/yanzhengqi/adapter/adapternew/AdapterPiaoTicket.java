/*
 * Shows a list of ticket beans, one row per bean, filling text and an image from each bean.
 * setData replaces the list and triggers a redraw. getCount and getItem treat a list that was
 * never set as empty, so the adapter can be attached before any data arrives. getView inflates a
 * new row on every call and fills it from the bean at that position. After that it greys the
 * amount and money symbol, shows the marker image and disables the row, whatever the data holds.
 */
package com.dortatix.yanzhengqi.adapter.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.bean.GoodsPiaoTicketBean;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class AdapterPiaoTicket extends BaseAdapter {

  /**
   * Stays null until setData is called. It is held by reference, so later changes to the caller's
   * list appear only after the view redraws.
   */
  private List<GoodsPiaoTicketBean> mPrivilegeList;

  private LayoutInflater mInflater;
  private Context mContext;

  public AdapterPiaoTicket(Context context) {
    mInflater = LayoutInflater.from(context);
    mContext = context;
  }

  /**
   * Swaps the list and then notifies, so the attached view calls getCount and getView again with
   * the new size.
   */
  public void setData(List<GoodsPiaoTicketBean> mPrivilegeList) {
    this.mPrivilegeList = mPrivilegeList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mPrivilegeList == null ? 0 : mPrivilegeList.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns null only when no list has been set, but getCount is 0 then, so a list view never
    // asks. A position outside the list throws from List.get.
    return mPrivilegeList == null ? null : mPrivilegeList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A fresh row is inflated for every position, and convertView is never reused, so no values
    // from an earlier bean can carry over.
    View view = mInflater.inflate(R.layout.item_piaoticket_list, null);
    LinearLayout layout = view.findViewById(R.id.rl_bg);
    TextView nameView = (TextView) view.findViewById(R.id.name);
    TextView amountView = (TextView) view.findViewById(R.id.amount);

    TextView act_mer_user = (TextView) view.findViewById(R.id.act_mer_user);
    TextView validityView = (TextView) view.findViewById(R.id.validity);
    TextView exchange_time = (TextView) view.findViewById(R.id.exchange_time);
    TextView ticket_code = (TextView) view.findViewById(R.id.ticket_code);
    TextView merchant_name = (TextView) view.findViewById(R.id.merchant_name);
    TextView moneySymbolView = (TextView) view.findViewById(R.id.text_monty);
    ImageView redPriceView = (ImageView) view.findViewById(R.id.image);
    ImageView iv_ticket_get = (ImageView) view.findViewById(R.id.iv_ticket_get);

    GoodsPiaoTicketBean piaoTicketBean = (GoodsPiaoTicketBean) getItem(position);
    if (piaoTicketBean != null) {

      // When there is no URL, the same icon_privilege_last drawable that is passed to the loader
      // is set directly, so a ticket without an image still shows that icon.
      if (Utils.notEmpty(piaoTicketBean.getImgUrl())) {
        MyProjectApi.getInstance().diaplayImage(piaoTicketBean.getImgUrl(), redPriceView,
                R.drawable.icon_privilege_last, 0, 0);
      } else {
        redPriceView.setImageResource(R.drawable.icon_privilege_last);
      }
      if (piaoTicketBean.getGoodName() != null) {

        nameView.setText(piaoTicketBean.getGoodName());
      } else {
        nameView.setText("");
      }
      if (piaoTicketBean.getPrice() != null) {

        amountView.setText(piaoTicketBean.getPrice());
      } else {
        amountView.setText("");
      }
      // The range is shown only when both ends are present; a start of "A" and an end of "B" give
      // "使用时间:A~B", and a missing end blanks the whole line.
      if ((piaoTicketBean.getStartTime() != null && piaoTicketBean.getEndTime() != null)) {
        validityView.setText("使用时间:"
                + piaoTicketBean.getStartTime() + "~" + piaoTicketBean.getEndTime());
      } else {
        validityView.setText("");
      }
      // 将激活码显示 有的话就给值 没有就赋空
      if (Utils.notEmpty(piaoTicketBean.getTicketnNo())) {

        ticket_code.setText("激活码:" + piaoTicketBean.getTicketnNo());
      } else {
        ticket_code.setText("");
      }
      // 将商家名称显示 没有的话显示全场通用
      if (Utils.notEmpty(piaoTicketBean.getMerchantName())) {
        merchant_name.setText("适用商家：" + piaoTicketBean.getMerchantName());
      }else{
        // Without a merchant name the row says it applies everywhere, instead of leaving the label
        // empty.
        merchant_name.setText("适用商家：全场通用");
      }
      // 将兑换时间显示 有的话就给值 没有就赋空
      if (Utils.notEmpty(piaoTicketBean.getActTime())) {
        exchange_time.setText("兑换时间：" + piaoTicketBean.getActTime());
      } else {
        exchange_time.setText("");
      }
      // 验票人 没有的话只显示标签
      if (Utils.notEmpty(piaoTicketBean.getActMerUser())) {
        act_mer_user.setText("验票人：" + piaoTicketBean.getActMerUser());
      } else {
        act_mer_user.setText("验票人：");
      }



    }
    // These steps sit outside the null check, so every row, even one with no bean, gets the grey
    // amount, the visible marker and the disabled state.
    moneySymbolView.setTextColor(mContext.getResources().getColor(R.color.a8a8a8a));
    amountView.setTextColor(mContext.getResources().getColor(R.color.a8a8a8a));
    iv_ticket_get.setVisibility(View.VISIBLE);
    view.setEnabled(false);

    return view;
  }

}
