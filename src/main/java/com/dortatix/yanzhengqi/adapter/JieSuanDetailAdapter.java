/*
 * Shows settlement details for orders, one row per SettleModel.Settle, covering the settled and
 * traded amounts, fees, discounts, deductions, order number, payment time and cashier. setData
 * replaces the backing list and refreshes the view, and before it is called the adapter has no
 * rows. getView inflates item_settle_detail once per recycled view, caches its TextViews in a
 * ListHolder kept in the view's tag, and then writes every field of the row on each bind. Amount
 * fields that Utils.notEmpty rejects fall back to a zero text, and payTypeNum decides which of two
 * sets of fee fields feeds three of the lines.
 */
package com.dortatix.yanzhengqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.SettleModel;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.List;

public class JieSuanDetailAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater infalter;
    private List<SettleModel.Settle> mSettleList;

    public JieSuanDetailAdapter(Context context) {
        mContext = context;
        infalter = LayoutInflater.from(mContext);
    }

    public void setData(List<SettleModel.Settle> mSettleDetail) {
        mSettleList = mSettleDetail;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getView also checks for null before reading.
        return mSettleList == null ? 0 : mSettleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSettleList == null ? null : mSettleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder listHolder = null;
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.item_settle_detail, null);
            listHolder = new ListHolder();
            listHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            listHolder.tv_payType = (TextView) convertView.findViewById(R.id.tv_payType);
            listHolder.tv_amount_red = (TextView) convertView.findViewById(R.id.tv_amount_red);
            listHolder.tv_no_fan = (TextView) convertView.findViewById(R.id.tv_no_fan);
            listHolder.tv_discountAmount = (TextView) convertView.findViewById(R.id.tv_discountAmount);
            listHolder.tv_y_amount = (TextView) convertView.findViewById(R.id.tv_y_amount);
            listHolder.tv_hAmount = (TextView) convertView.findViewById(R.id.tv_hAmount);
            listHolder.tv_yfAmount = (TextView) convertView.findViewById(R.id.tv_yfAmount);
            listHolder.tv_shifu = (TextView) convertView.findViewById(R.id.tv_shifu);
            //哔咯导流服务费
            listHolder.tv_pjdlAmount = (TextView) convertView.findViewById(R.id.tv_pjdlAmount);
            //现金券抵扣
            listHolder.tv_xj_dikou = (TextView) convertView.findViewById(R.id.tv_xj_dikou);
            //甲方返现优惠
            listHolder.tv_jffxAmount = (TextView) convertView.findViewById(R.id.tv_jffxAmount);
            //支付手续费
            listHolder.tv_pjzfAmount = (TextView) convertView.findViewById(R.id.tv_pjzfAmount);
            // 商户返现券抵扣
            listHolder.tv_fx_dikou = (TextView) convertView.findViewById(R.id.tv_fx_dikou);
            // 订单编号
            listHolder.tv_contractNo = (TextView) convertView.findViewById(R.id.tv_contractNo);
            // 支付时间
            listHolder.tv_createTime = (TextView) convertView.findViewById(R.id.tv_createTime);
            // 订单归属收银员
            listHolder.tv_cashier_name = (TextView) convertView.findViewById(R.id.tv_cashier_name);
            convertView.setTag(listHolder);
        } else {
            listHolder = (ListHolder) convertView.getTag();
        }
        // Every text view is written on every bind, either with its value or with a fallback, so a
        // recycled row shows nothing of the order it held before.
        if (mSettleList != null) {
            SettleModel.Settle settle = mSettleList.get(position);
            // Amounts are shown as received after a "¥" prefix, with no formatting: "12.5" shows
            // as "结算金额：¥12.5", while a missing value shows "结算金额：¥0.00".
            if (Utils.notEmpty(settle.settlementAmount)) {
                listHolder.tv_amount.setText("结算金额：¥" + settle.settlementAmount);
            } else {
                listHolder.tv_amount.setText("结算金额：¥0.00");
            }
            if (Utils.notEmpty(settle.amount)) {
                listHolder.tv_amount_red.setText("¥" + settle.amount);
            } else {
                listHolder.tv_amount_red.setText("¥0.00");
            }
            // Only null is replaced here; an empty pay type string is set as it is.
            if (settle.payType != null) {
                listHolder.tv_payType.setText(settle.payType);
            } else {
                listHolder.tv_payType.setText("");
            }

            // Pay types "5" and "6" read the h5 fee fields and always show a zero diversion
            // fee; all other types, a missing one included, read the regular fields.
            if("5".equals(settle.payTypeNum) || "6".equals(settle.payTypeNum)){
                listHolder.tv_pjdlAmount.setText("哔咯导流服务费：¥0.00");
                // h5jffxAmount and h5zfAmount take the place of jffxAmount and pjzfAmount under
                // the same labels, so the row layout does not change with the pay type.
                if (Utils.notEmpty(settle.h5jffxAmount)) {
                    listHolder.tv_jffxAmount.setText("甲方返现优惠：¥" + settle.h5jffxAmount);
                } else {
                    listHolder.tv_jffxAmount.setText("甲方返现优惠：¥0.00");
                }

                if (Utils.notEmpty(settle.h5zfAmount)) {
                    listHolder.tv_pjzfAmount.setText("支付手续费：¥" + settle.h5zfAmount);
                } else {
                    listHolder.tv_pjzfAmount.setText("支付手续费：¥0.00");
                }
            }else{
                // Each of the three fee lines falls back to ¥0.00 on its own, so one missing fee
                // does not zero the others.
                if (Utils.notEmpty(settle.pjdlAmount)) {
                    listHolder.tv_pjdlAmount.setText("哔咯导流服务费：¥" + settle.pjdlAmount);
                } else {
                    listHolder.tv_pjdlAmount.setText("哔咯导流服务费：¥0.00");
                }
                if (Utils.notEmpty(settle.jffxAmount)) {
                    listHolder.tv_jffxAmount.setText("甲方返现优惠：¥" + settle.jffxAmount);
                } else {
                    listHolder.tv_jffxAmount.setText("甲方返现优惠：¥0.00");
                }

                if (Utils.notEmpty(settle.pjzfAmount)) {
                    listHolder.tv_pjzfAmount.setText("支付手续费：¥" + settle.pjzfAmount);
                } else {
                    listHolder.tv_pjzfAmount.setText("支付手续费：¥0.00");
                }
            }

            // The merchant cashback coupon line is filled the same way whatever the pay type.
            if (Utils.notEmpty(settle.fxCashMerchantAmount)) {
                listHolder.tv_fx_dikou.setText("商户返现券抵扣：¥" + settle.fxCashMerchantAmount);
            } else {
                listHolder.tv_fx_dikou.setText("商户返现券抵扣：¥0.00");
            }

            if (Utils.notEmpty(settle.jsAmount)) {
                listHolder.tv_no_fan.setText("不优惠/不返现金额：¥" + settle.jsAmount);
            } else {
                listHolder.tv_no_fan.setText("不优惠/不返现金额：¥0.00");
            }
            if (Utils.notEmpty(settle.discountAmount)) {
                listHolder.tv_discountAmount.setText("优惠金额：¥" + settle.discountAmount);
            } else {
                listHolder.tv_discountAmount.setText("优惠金额：¥0.00");
            }
            if (Utils.notEmpty(settle.yAmount)) {
                listHolder.tv_y_amount.setText("余额抵扣：¥" + settle.yAmount);
            } else {
                listHolder.tv_y_amount.setText("余额抵扣：¥0.00");
            }
            // hAmount feeds the line labeled as cash coupon deduction, while tv_xj_dikou, which
            // the holder comments give the same meaning, is filled separately from
            // discountMerchantAmount.
            if (Utils.notEmpty(settle.hAmount)) {
                listHolder.tv_hAmount.setText("现金券抵扣：¥" + settle.hAmount);
            } else {
                listHolder.tv_hAmount.setText("现金券抵扣：¥0.00");
            }
            if (Utils.notEmpty(settle.yfAmount)) {
                listHolder.tv_yfAmount.setText("应付金额：¥" + settle.yfAmount);
            } else {
                listHolder.tv_yfAmount.setText("应付金额：¥0.00");
            }
            if (Utils.notEmpty(settle.vAmount)) {
                listHolder.tv_shifu.setText("实付金额：¥" + settle.vAmount);
            } else {
                listHolder.tv_shifu.setText("实付金额：¥0.00");
            }
            // This line receives the bare value, with no label or "¥" prefix, and "0.00" when the
            // value is empty, so no label or currency sign is set here.
            if (Utils.notEmpty(settle.discountMerchantAmount)) {
                listHolder.tv_xj_dikou.setText(settle.discountMerchantAmount);
            } else {
                listHolder.tv_xj_dikou.setText("0.00");
            }
            // When the value is missing, the order number and payment time lines keep their labels
            // with nothing after them, rather than showing a zero.
            if (Utils.notEmpty(settle.contractNo)) {
                listHolder.tv_contractNo.setText("订单编号：" + settle.contractNo);
            } else {
                listHolder.tv_contractNo.setText("订单编号：");
            }
            if (Utils.notEmpty(settle.createTime)) {
                listHolder.tv_createTime.setText("支付时间：" + settle.createTime);
            } else {
                listHolder.tv_createTime.setText("支付时间：");
            }
            // The cashier line is hidden when there is no cashier name and shown again when there
            // is one, since a recycled view may arrive in either state.
            if (Utils.notEmpty(settle.cashierName)) {
                listHolder.tv_cashier_name.setText("订单归属收银员：" + settle.cashierName);
                listHolder.tv_cashier_name.setVisibility(View.VISIBLE);
            } else {
                listHolder.tv_cashier_name.setText("订单归属收银员：");
                listHolder.tv_cashier_name.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Holds the TextViews of one item_settle_detail row; they are found once, when the row is
     * inflated.
     */
    class ListHolder {
        //结算金额
        TextView tv_amount;
        //交易方式
        TextView tv_payType;
        //交易金额
        TextView tv_amount_red;
        //不优惠/不返现金额
        TextView tv_no_fan;
        //优惠金额
        TextView tv_discountAmount;
        //余额抵扣
        TextView tv_y_amount;
        //现金券抵扣
        TextView tv_hAmount;
        //应付金额
        TextView tv_yfAmount;
        //实付金额
        TextView tv_shifu;
        //哔咯导流服务费
        TextView tv_pjdlAmount;
        //现金券抵扣
        TextView tv_xj_dikou;
        //甲方返现优惠
        TextView tv_jffxAmount;
        //支付手续费
        TextView tv_pjzfAmount;
        //商户返现券抵扣
        TextView tv_fx_dikou;
        //订单编号
        TextView tv_contractNo;
        //时间
        TextView tv_createTime;
        //收银员
        TextView tv_cashier_name;

    }
}
