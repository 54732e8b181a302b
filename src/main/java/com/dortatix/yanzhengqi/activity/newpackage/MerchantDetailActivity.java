/*
 * Shows one merchant order's detail: the order to load is read from the launching Intent,
 * MerchantService is asked for it, and detailCallback fills the bound views when the response
 * arrives. detailBean is written only by that callback and read later by the print and copy
 * actions, so copying does nothing before a successful response, and the print button is attached
 * only inside the callback. Printing either starts BtService with the bean or, when no default
 * printer address is saved, opens the device list first. The Bluetooth hooks re-run
 * MainController.initM after a state change or after the user agrees to turn Bluetooth on.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.MainController;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.bt.BluetoothActivity;
import com.dortatix.yanzhengqi.mobles.MerOrderDetailModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.MerOrderDetailBean;
import com.dortatix.yanzhengqi.print.PrintUtil;
import com.dortatix.yanzhengqi.service.BtService;
import com.dortatix.yanzhengqi.service.MerchantService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.QRCodeUtils;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * 订单详情
 */
public class MerchantDetailActivity extends BluetoothActivity {
	/**
	 * These fields are filled by ButterKnife.bind in onCreate and set back to null by the binder's
	 * unbind, so they are usable only between those two calls.
	 */
	@Bind(R.id.titlebar) TitleBarView mTitlebar; //标头
	@Bind(R.id.layout_content) ScrollView layout_content;
	@Bind(R.id.tv_order_no) TextView tv_order_no;//订单号
	@Bind(R.id.tv_fuhao)TextView tv_fuhao;//负号
	@Bind(R.id.tv_sellout_amount_first)TextView tv_sellout_amount_first;//售出金额 up
	@Bind(R.id.lins_is_activity)LinearLayout lins_is_activity;
	@Bind(R.id.tv_activity_name)TextView tv_activity_name;
	@Bind(R.id.tv_activity_amount)TextView tv_activity_amount;
	@Bind(R.id.tv_order_status)TextView tv_order_status;
	@Bind(R.id.tv_sellout_amount_second)TextView tv_sellout_amount_second;//售出金额 by
	@Bind(R.id.tv_discount_no_amount)TextView tv_discount_no_amount;//不计优惠
	@Bind(R.id.tv_info_yingfu_price) TextView tv_info_yingfu_price;//应付款
	@Bind(R.id.total_discount) TextView total_discount;//总优惠
	@Bind(R.id.privilege_amount) TextView privilege_amount;//现金
	@Bind(R.id.balance_pj_amount) TextView balance_pj_amount;// 余额平添
	@Bind(R.id.paysum_final_info) TextView paysum_final_info;// 实付款
	@Bind(R.id.lins_fee_info) LinearLayout lins_fee_info;
	@Bind(R.id.lins_mer_take_info) LinearLayout lins_mer_take_info;
	@Bind(R.id.lins_settle_amount) LinearLayout lins_settle_amount;
	@Bind(R.id.tv_order_mobile)TextView tv_order_mobile;
	@Bind(R.id.tv_pay_type)TextView tv_pay_type;
	@Bind(R.id.tv_create_time) TextView tv_create_time;
	@Bind(R.id.tv_pay_time) TextView tv_pay_time;
	@Bind(R.id.tv_send_order_time) TextView tv_send_order_time;
	@Bind(R.id.tv_confirm_order_time) TextView tv_confirm_order_time;
	@Bind(R.id.tv_refund_time) TextView tv_refund_time;
	@Bind(R.id.lins_code) LinearLayout lins_code;
	@Bind(R.id.iv_code) ImageView iv_code;
	@Bind(R.id.code_number) TextView tv_code;

	/**
	 * initPre fills either recordId or orderNo and payType, depending on the source screen; the
	 * other values stay null and are passed to getOrderDetail as null.
	 */
	private String recordId,orderNo,payType;
	private MerchantDetailActivity mContext;
	/**
	 * Request code that onActivityResult matches to handle the user's answer about turning
	 * Bluetooth on.
	 */
	public static final int OPEN_BLUETOOTH_REQUEST = 100;
	public BluetoothAdapter mBloothAdapter;
	/**
	 * Null until detailCallback gets a successful response that carries data; copyOrderNo and
	 * printDetail both check it before use.
	 */
	private MerOrderDetailBean detailBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws; the screen draws
		// its own TitleBarView instead of the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_merchant_detail);
		// Binding has to follow setContentView, because the lookups search the inflated layout and
		// every bound view is required.
		ButterKnife.bind(this);
		mContext = this;
		// The order matters: initPre sets the ids that initData sends, and initTitleBar hides its
		// rows before any data arrives.
		initPre();
		initTitleBar();
		initData();
	}

	/** 接收上个页面带来的参数 */
	private void initPre() {
		// When this extra equals from_order, only recordId is read; for example recordId 42 sends
		// (42, null, null). Any other value, or a missing extra, reads orderNo and payType and
		// leaves recordId null. The literal comes first so a null extra is simply unequal.
		String fromWhere = getIntent().getStringExtra("merchant_detail_from");
		if ("from_order".equals(fromWhere)) {
			recordId =getIntent().getStringExtra("recordId");
		} else {
			orderNo = getIntent().getStringExtra("orderNo");
			payType = getIntent().getStringExtra("payType");
		}
		LogUtils.e("payType=="+payType);
	}

	/** 标题栏部分 */
	private void initTitleBar() {
		mTitlebar.setTitle("订单详情");
		mTitlebar.setLeftBtnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// These rows start hidden, and nothing in this class makes them visible again.
		tv_send_order_time.setVisibility(View.GONE);
		tv_confirm_order_time.setVisibility(View.GONE);
		lins_fee_info.setVisibility(View.GONE);
		lins_mer_take_info.setVisibility(View.GONE);
		lins_settle_amount.setVisibility(View.GONE);
	}

	/** 访问网络数据 */
	private void initData() {
		// The dialog is dismissed at the top of detailCallback, whether the request succeeds or
		// fails.
		DialogUtil.showProgressDialog(mContext);
		// detailCallback is a field initialised when the activity is constructed, so it is already
		// non-null when onCreate reaches this call.
		MerchantService.getInstance().getOrderDetail(mContext,recordId,orderNo,payType,detailCallback);
	}

	/** 数据填充 */
	private ModelBase.OnResult detailCallback =new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			DialogUtil.cancelProgressDialog();
			if (model.isSuccess()) {
				// The cast assumes that a successful result is a MerOrderDetailModel; any other
				// subtype would throw ClassCastException here.
				MerOrderDetailModel merOrderDetailModel = (MerOrderDetailModel) model;
				if (merOrderDetailModel != null && merOrderDetailModel.getData() != null) {
					detailBean = merOrderDetailModel.getData();
					// 订单编号
					if (Utils.notEmpty(detailBean.getOrderNo())) {
						tv_order_no.setText("订单编号: " + detailBean.getOrderNo());
					}else {
						tv_order_no.setText("");
					}
					//售出金额
					if (Utils.notEmpty(detailBean.getAmount())) {
						// The amount string is shown as given in both views, with the currency
						// sign only on the second; for example -12.50 shows as -12.50 and ¥-12.50.
						tv_sellout_amount_first.setText(detailBean.getAmount());
						tv_sellout_amount_second.setText("¥" + detailBean.getAmount());
						try {
							// The sign decides colour and printing: zero or more uses d61518 and
							// adds the print button, while below zero uses a37a732 and hides it,
							// so -5.00 cannot be printed. A value that does not parse throws
							// NumberFormatException, which is caught below and leaves the colours
							// and button unchanged.
							if (Double.parseDouble(detailBean.getAmount()) >= 0)
							{
								tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
								tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
								mTitlebar.setRightBtnTitle("打印");
								mTitlebar.setRightBtnVisiable(View.VISIBLE);
								// A fresh listener replaces any earlier one each time a
								// non-negative response arrives.
								mTitlebar.setRightBtnListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										printDetail();
									}
								});
							}else {
								tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
								tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.a37a732));
								mTitlebar.setRightBtnVisiable(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// With no amount the screen shows 0.00 in the non-negative colours, but
						// this branch never adds the print button.
						tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
						tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
						tv_sellout_amount_first.setText("0.00");
						tv_sellout_amount_second.setText("¥0.00");
					}
					// 活动名称
					if(Utils.notEmpty(detailBean.getpZbuy())){
						lins_is_activity.setVisibility(View.VISIBLE);
						tv_activity_name.setText(detailBean.getpZbuy());
						// A missing activity amount shows as 0.00, like the other amounts here.
						tv_activity_amount.setText("¥ "+(Utils.notEmpty(detailBean.getpZbuyAmount()) ? detailBean.getpZbuyAmount() : "0.00"));
						}else {
						lins_is_activity.setVisibility(View.GONE);
					}
					// 订单状态
					if (Utils.notEmpty(detailBean.getOrderStatus())) {
						tv_order_status.setText(detailBean.getOrderStatus());
					} else {
						tv_order_status.setText("");
					}
					// 不计优惠
					if (Utils.notEmpty(detailBean.getJs_amount())) {
						// Each amount row here follows one pattern: the value with a ¥ prefix, or
						// ¥0.00 when it is empty, so no amount row is ever blank.
						tv_discount_no_amount.setText("¥" +detailBean.getJs_amount());
					} else {
						tv_discount_no_amount.setText("¥0.00");
					}
					// 总优惠
					if (Utils.notEmpty(detailBean.getDiscount_amount())) {
						total_discount.setText("¥" + detailBean.getDiscount_amount());
					} else {
						total_discount.setText("¥0.00");
					}
					// 应付款
					if (Utils.notEmpty(detailBean.getYf_amount())) {
						tv_info_yingfu_price.setText("¥" + detailBean.getYf_amount());
					} else {
						tv_info_yingfu_price.setText("¥0.00");
					}
					// 现金
					if (Utils.notEmpty(detailBean.getH_amount())) {
						privilege_amount.setText("¥" + detailBean.getH_amount());
					} else {
						privilege_amount.setText("¥0.00");
					}
					// 余额平添
					if (Utils.notEmpty(detailBean.getY_amount())) {
						balance_pj_amount.setText("¥" + detailBean.getY_amount());
					} else {
						balance_pj_amount.setText("¥0.00");
					}
					// 实付款
					if (Utils.notEmpty(detailBean.getV_amount())) {
						paysum_final_info.setText("¥" + detailBean.getV_amount());
					} else {
						paysum_final_info.setText("¥0.00");
					}
					// 支付人
					if(Utils.notEmpty(detailBean.getUser_name())){
						// Text rows from here on are hidden when their value is empty instead of
						// being shown blank, and are made visible again whenever a value exists.
						tv_order_mobile.setText("支付人: "+detailBean.getUser_name());
						tv_order_mobile.setVisibility(View.VISIBLE);
					}else {
						tv_order_mobile.setVisibility(View.GONE);
					}
					// 支付方式
					if(Utils.notEmpty(detailBean.getPay_type())){
						tv_pay_type.setText("支付方式: "+detailBean.getPay_type());
						tv_pay_type.setVisibility(View.VISIBLE);
					}else {
						tv_pay_type.setVisibility(View.GONE);
					}
					// 创建时间
					if(Utils.notEmpty(detailBean.getOrderTime())){
						tv_create_time.setText("创建时间: "+detailBean.getOrderTime());
						tv_create_time.setVisibility(View.VISIBLE);
					}else {
						tv_create_time.setVisibility(View.GONE);
					}
					// 支付时间
					if(Utils.notEmpty(detailBean.getPayTime())){
						tv_pay_time.setText("支付时间: "+detailBean.getPayTime());
						tv_pay_time.setVisibility(View.VISIBLE);
					}else {
						tv_pay_time.setVisibility(View.GONE);
					}
					// 支付时间
					if(Utils.notEmpty(detailBean.getPayTime())){
						tv_pay_time.setText("支付时间: "+detailBean.getPayTime());
						tv_pay_time.setVisibility(View.VISIBLE);
					}else {
						tv_pay_time.setVisibility(View.GONE);
					}
					// 退款时间
					if(Utils.notEmpty(detailBean.getRefund_time())){
						tv_refund_time.setText("退款时间: "+detailBean.getRefund_time());
						tv_refund_time.setVisibility(View.VISIBLE);
					}else {
						tv_refund_time.setVisibility(View.GONE);
					}
					if(Utils.notEmpty(detailBean.getMoid())){
						lins_code.setVisibility(View.VISIBLE);
						// moid supplies both the QR image, sized from the screen width, and the
						// text under it; an empty moid hides the whole code block, the image
						// included.
						QRCodeUtils.encode(Utils.getScreenWidth(mContext),detailBean.getMoid(),iv_code);
						tv_code.setVisibility(View.VISIBLE);
						tv_code.setText(detailBean.getMoid());
					}else {
						lins_code.setVisibility(View.GONE);
					}
				}
				} else {
					// This branch is reached when isSuccess is false, despite its indentation; the
					// server message is toasted and the views keep their layout defaults.
					MyToast.show(model.resultMsg);
				}
		}
	};
	/** 打印功能*/
	private void printDetail(){
		// TextUtils.isEmpty treats both null and an empty string as no saved printer, so the
		// device list opens and nothing is printed until the user taps print again.
		String address = PrintUtil.getDefaultBluethoothDeviceAddress(mContext.getApplicationContext());
		if (TextUtils.isEmpty(address)) {
		// 选择打印设备
			Intent mIntent = new Intent(mContext, BLuetoothListActivity.class);
			mContext.startActivity(mIntent);
		} else {
			// 打印
			if (detailBean != null) {
				Intent intent = new Intent(mContext, BtService.class);
				// Passing the bean as an Intent extra requires MerOrderDetailBean to be
				// Serializable or Parcelable.
				intent.putExtra("printMerchantDetail", detailBean);
				intent.setAction("action_print_detail");
				mContext.startService(intent);
			}
		}
	}
	/** 订单复制按钮 */
	@OnClick(R.id.tv_copy)
	public void copyOrderNo() {
		if (detailBean != null) {
			// Copies the raw order number, without the 订单编号 prefix that tv_order_no shows.
			Utils.copyOid(mContext, detailBean.getOrderNo());
		}
	}

	/** 蓝牙状态变化 */
	@Override
	public void btStatusChanged(Intent intent) {
		super.btStatusChanged(intent);
		// The base class's handling runs first, then initM is re-run with this activity on every
		// state change that the base class reports.
		MainController.initM(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both branches need the request code, so results for other codes get only the super call.
		// On approval initM is re-run; on refusal the saved default device address and name are
		// cleared to empty strings, so the next print opens the device list.
		if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == Activity.RESULT_OK) {
			MainController.initM(mContext);
		} else if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == Activity.RESULT_CANCELED) {
			showToast("您已拒绝使用蓝牙");
			PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), "");
			PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), "");
		}
	}
}
