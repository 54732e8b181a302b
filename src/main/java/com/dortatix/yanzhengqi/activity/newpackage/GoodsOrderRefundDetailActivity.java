/*
 * Shows the details of one refunded goods order, identified by the refundId intent extra. onCreate
 * binds the views, reads the extra, hides rows this screen does not use and, when the id is
 * non-empty, asks GoodsNewService for the refund detail while a progress dialog is shown. The
 * reply arrives in detailCallback, which keeps the OrderDetailBean in detailBean and fills every
 * text and visibility from it, putting blanks or zero amounts in place of empty values. A tap on
 * the audit row opens CheckRefundActivity for a result; an OK reply sets refundSucess and repeats
 * the request, and leaving the screen afterwards passes RESULT_OK to the caller.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsOrderInfoAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GoodsOrderDetailModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.MyListView;
import com.dortatix.yanzhengqi.view.TitleBarView;

public class GoodsOrderRefundDetailActivity extends BaseActivity {

	@Bind(R.id.titlebar)
	TitleBarView titlebar;
	@Bind(R.id.layout_content)
	ScrollView layout_content;
	
	
	//发货
	@Bind(R.id.lins_commit)
	LinearLayout lins_commit;
	@Bind(R.id.tv_commit)
	TextView tv_commit;
	
	//退货审核
	@Bind(R.id.lins_refund_check)
	LinearLayout lins_refund_check;
	@Bind(R.id.tv_refund_check)
	TextView tv_refund_check;
	
	//商品信息
	@Bind(R.id.iv_icon)
	ImageView iv_icon;
	@Bind(R.id.tv_order_no)
	TextView tv_order_no;
	@Bind(R.id.tv_fuhao)
	TextView tv_fuhao; 
	@Bind(R.id.tv_sellout_amount_first)
	TextView tv_sellout_amount_first;
	
	//活动
	@Bind(R.id.lins_is_activity)
	LinearLayout lins_is_activity;
	@Bind(R.id.tv_activity_amount)
	TextView tv_activity_amount;
	@Bind(R.id.tv_activity_name)
	TextView tv_activity_name;
	
	@Bind(R.id.tv_order_status)
    TextView tv_order_status;
	
	
	//收货地址
	@Bind(R.id.lins_deliver_info)
	LinearLayout lins_deliver_info;
	@Bind(R.id.tv_receiver_name)
	TextView tv_receiver_name;
	@Bind(R.id.tv_receiver_mobile)
	TextView tv_receiver_mobile;
	@Bind(R.id.tv_receiver_address)
	TextView tv_receiver_address;
	
	//买家留言
	@Bind(R.id.lins_leave_message)
	LinearLayout lins_leave_message;
	@Bind(R.id.tv_leave_message)
	TextView tv_leave_message;
	
	//快递公司
	@Bind(R.id.lins_senddeliver_info)
	LinearLayout lins_senddeliver_info;
	@Bind(R.id.tv_deliver_compress_no)
	TextView tv_deliver_compress_no;
	
	//商品列表
    @Bind(R.id.mylist)
    MyListView mylist;
	
    //订单金额信息
	@Bind(R.id.tv_sellout_amount_second)
	TextView tv_sellout_amount_second;
	@Bind(R.id.tv_info_all_price)
	TextView tv_info_all_price;
	@Bind(R.id.tv_info_deliver_price)
	TextView tv_info_deliver_price;
	@Bind(R.id.tv_info_yingfu_price)
	TextView tv_info_yingfu_price;
	
	//商品优惠金额
	@Bind(R.id.total_discount)
    TextView total_discount;
	//全城劵抵扣金额
	@Bind(R.id.privilege_amount)
    TextView privilege_amount;
	//余额抵扣金额
	@Bind(R.id.balance_pj_amount)
    TextView balance_pj_amount;
	//实付金额
	@Bind(R.id.paysum_final_info)
    TextView paysum_final_info;
	
	//此页面中隐藏
	@Bind(R.id.lins_fee_info)
	LinearLayout lins_fee_info;
	@Bind(R.id.lins_mer_take_info)
	LinearLayout lins_mer_take_info;
	@Bind(R.id.lins_settle_amount)
	LinearLayout lins_settle_amount;
	
	//付款信息
	@Bind(R.id.tv_order_mobile)
	TextView tv_order_mobile;
	@Bind(R.id.tv_pay_type)
	TextView tv_pay_type;
	@Bind(R.id.tv_create_time)
	TextView tv_create_time;
	@Bind(R.id.tv_pay_time)
	TextView tv_pay_time;
	@Bind(R.id.tv_send_order_time)
	TextView tv_send_order_time;
	@Bind(R.id.tv_confirm_order_time)
	TextView tv_confirm_order_time;
	@Bind(R.id.tv_refund_time)
	TextView tv_refund_time;

	/**
	 * Read once in initPre; when it is empty or absent no request is sent and the screen keeps its
	 * layout defaults.
	 */
	private String refundId;

	//发货
    public OrderDetailBean detailBean;

	/**
	 * The same object as this, set in onCreate before initData, because the callback and click
	 * methods use it as the Context for the dialog, resources and intents.
	 */
	private GoodsOrderRefundDetailActivity mContext;
	
	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// Window features must be requested before content is set; requesting one after
		// setContentView throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_goods_order);
		// Binding needs the content view in place, and each later init step touches bound fields.
		ButterKnife.bind(this);
		mContext=this;
		// Must run before initData, which decides from refundId whether to load anything.
		initPre();
		initTitleBar();
	    initData();
	}
	
	
	/**
	 * Called from onCreate and again from onActivityResult; each call that sends a request
	 * overwrites the screen with the latest reply via detailCallback, which also closes the
	 * dialog.
	 */
	private void initData() {
		if (Utils.notEmpty(refundId)) {
	        DialogUtil.showProgressDialog(mContext);
			GoodsNewService.getInstance().getOrderRefundDetail(mContext, refundId,
					detailCallback);
		}

		tv_order_status.setVisibility(View.GONE);
	}



	private void initPre() {
		refundId=getIntent().getStringExtra("refundId");
	}



	private void initTitleBar() {
		titlebar=(TitleBarView)findViewById(R.id.titlebar);
		titlebar.setTitle("订单详情");
		// The left button exits the way the back key does in onKeyDown: with RESULT_OK only after
		// an audit returned OK, otherwise without setting a result.
		titlebar.setLeftBtnListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(refundSucess){//如果退款成功，返回RESULT_OK
						setResult(RESULT_OK);
						finish();
					}else {
						finish();
					}
				}
			});
		mylist.setFocusable(false);
		
		// Nothing in this activity writes to these rows or shows them again.
		lins_fee_info.setVisibility(View.GONE);
		lins_mer_take_info.setVisibility(View.GONE);
		lins_settle_amount.setVisibility(View.GONE);
	}


	/**
	 * Set to true only in onActivityResult and never reset, so once an audit succeeds every later
	 * exit reports RESULT_OK.
	 */
	private boolean refundSucess=false;

	/**
	 * Handles the detail reply. On success it fills the screen section by section, and on failure
	 * only the server message is shown while detailBean and the views keep what they had.
	 */
	private ModelBase.OnResult detailCallback = new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			// Closed first so the dialog is dismissed on success, failure and the early return
			// alike.
			DialogUtil.cancelProgressDialog();
			if (model.isSuccess()) {
				GoodsOrderDetailModel detailModel = (GoodsOrderDetailModel) model;
				// A reply without data or without an order detail is ignored silently, leaving
				// detailBean and the views unchanged.
				if (detailModel == null || detailModel.getData() == null
						|| detailModel.getData().getOrderDetail() == null) {
					return;
				}
				OrderDetailBean orderDetail = detailModel.getData().getOrderDetail();
				// Storing the bean enables sendNext, checkRefund and copyOrderNo, which each do
				// nothing while it is null.
				detailBean=orderDetail;//为发货准备
				if (Utils.notEmpty(orderDetail.getOrderNo())) {
					tv_order_no.setText("订单编号: " + orderDetail.getOrderNo());
				} else {
					tv_order_no.setText("");
				}

                if (Utils.notEmpty(orderDetail.getOrderStatus())) {
						String orderStatus = orderDetail.getOrderStatus();
					// Hidden here and again by the goods-type check below; no branch of this
					// callback makes the send row visible.
					lins_commit.setVisibility(View.GONE);
					//退货审核
					if (Utils.notEmpty(orderDetail.getIfAudit()) && "1".equals(orderDetail.getIfAudit())) {
						lins_refund_check.setVisibility(View.VISIBLE);
					} else {
						lins_refund_check.setVisibility(View.GONE);
					}

					//已退货: "4" 时换颜色并显示负金额
					if ("4".equals(orderStatus)) {//已退货
                        tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.a37a732));
						tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.a37a732));
						if (Utils.notEmpty(orderDetail.getXfPrice())) {
							tv_sellout_amount_first.setText("-" + orderDetail.getXfPrice());
						} else {
							tv_sellout_amount_first.setText("-0.00");
						}
						if (Utils.notEmpty(orderDetail.getCountAct()) && "1".equals(orderDetail.getCountAct())) {
							lins_is_activity.setVisibility(View.VISIBLE);
							if (Utils.notEmpty(orderDetail.getAcAmount())) {
								tv_activity_amount.setText("¥ -" + orderDetail.getAcAmount());
							} else {
								tv_activity_amount.setText("¥ -0.00");
							}
						} else {
							lins_is_activity.setVisibility(View.GONE);
						}
					} else {
						// Every other status takes this path, so xfPrice "12.50" shows as plain
						// "12.50".
						tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.d61518));
						tv_sellout_amount_first.setTextColor(mContext.getResources().getColor(R.color.d61518));
						if (Utils.notEmpty(orderDetail.getXfPrice())) {
							tv_sellout_amount_first.setText(orderDetail.getXfPrice());
						} else {
							tv_sellout_amount_first.setText("0.00");
						}

						if (Utils.notEmpty(orderDetail.getCountAct()) && "1".equals(orderDetail.getCountAct())) {
							lins_is_activity.setVisibility(View.VISIBLE);
							if (Utils.notEmpty(orderDetail.getAcAmount())) {
								tv_activity_amount.setText("¥ " + orderDetail.getAcAmount());
							} else {
								tv_activity_amount.setText("¥ 0.00");
							}
						} else {
							lins_is_activity.setVisibility(View.GONE);
						}
					}
				} else {
					// With no status, the amount colours, the first amount and the activity row
					// keep whatever an earlier load or the layout left there.
					lins_commit.setVisibility(View.GONE);
				}

				if (Utils.notEmpty(orderDetail.getAcName())) {//显示活动名称
					tv_activity_name.setText(orderDetail.getAcName());
				} else {
					tv_activity_name.setText("");
				}

				// goodsType "1" selects new_goods_invent; any other value, including empty,
				// selects new_goods_detail.
				if (Utils.notEmpty(orderDetail.getGoodsType()) && "1".equals(orderDetail.getGoodsType())) {
					lins_commit.setVisibility(View.GONE);
					iv_icon.setImageResource(R.drawable.new_goods_invent);
				} else {
					iv_icon.setImageResource(R.drawable.new_goods_detail);
				}

				// Hidden only when name, phone and address are all empty; if any one is present
				// the block is shown and the missing parts are blanked.
				if (!Utils.notEmpty(orderDetail.getLinkName()) && !Utils.notEmpty(orderDetail.getPhone())
						&& !Utils.notEmpty(orderDetail.getAddress())) {
					lins_deliver_info.setVisibility(View.GONE);
				} else {
					lins_deliver_info.setVisibility(View.VISIBLE);
					if (Utils.notEmpty(orderDetail.getLinkName())) {
						tv_receiver_name.setText("收货人:"+orderDetail.getLinkName());
					} else {
						tv_receiver_name.setText("");
					}
					if (Utils.notEmpty(orderDetail.getPhone())) {
						tv_receiver_mobile.setText(orderDetail.getPhone());
					} else {
						tv_receiver_mobile.setText("");
					}
					if (Utils.notEmpty(orderDetail.getAddress())) {
						tv_receiver_address.setText(orderDetail.getAddress());
					} else {
						tv_receiver_address.setText("");
					}
				}
				
				//买家留言
				if(Utils.notEmpty(orderDetail.getBak())){
					tv_leave_message.setText(orderDetail.getBak());
					lins_leave_message.setVisibility(View.VISIBLE);
				}else {
					tv_leave_message.setText("无");
					lins_leave_message.setVisibility(View.GONE);
				}
				
				//快递公司及编号，快递公司不为空时显示
                if (Utils.notEmpty(orderDetail.getExpressCompany())) {
                    // With both values the text reads company:number; with a company but no number
                    // the text is not rewritten, yet the row is still shown.
                    if (Utils.notEmpty(orderDetail.getExpressNo())) {
                        tv_deliver_compress_no.setText(orderDetail.getExpressCompany() + ":"
                                + orderDetail.getExpressNo());
                    }
					lins_senddeliver_info.setVisibility(View.VISIBLE);
				} else {
					lins_senddeliver_info.setVisibility(View.GONE);
					tv_deliver_compress_no.setText("");
				}

				// A fresh adapter is built on each load that has goods; an empty or missing list
				// leaves any earlier adapter in place.
				if (orderDetail.getGoodsList() != null && orderDetail.getGoodsList().size() > 0) {
                    GoodsOrderInfoAdapter goodsInfoAdapter = new GoodsOrderInfoAdapter(mContext, orderDetail.getGoodsList());
                    mylist.setAdapter(goodsInfoAdapter);
                }

				if (Utils.notEmpty(orderDetail.getXfPrice())) {
					tv_sellout_amount_second.setText("¥" + orderDetail.getXfPrice());
				} else {
					tv_sellout_amount_second.setText("¥0.00");
				}
				if (Utils.notEmpty(orderDetail.getTotal())) {
					tv_info_all_price.setText("¥" + orderDetail.getTotal());
				} else {
					tv_info_all_price.setText("¥0.00");
				}
				if (Utils.notEmpty(orderDetail.getFreightPrice())) {
					tv_info_deliver_price.setText("¥" + orderDetail.getFreightPrice());
				} else {
					tv_info_deliver_price.setText("¥0.00");
				}
				// Deductions put a minus after the symbol, e.g. yhPrice "3.00" shows "¥-3.00",
				// while an empty value shows "¥0.00" with no sign.
				if (Utils.notEmpty(orderDetail.getYhPrice())) {
					total_discount.setText("¥-" + orderDetail.getYhPrice());
				} else {
					total_discount.setText("¥0.00");
				}
				if (Utils.notEmpty(orderDetail.getYfPrice())) {
					tv_info_yingfu_price.setText("¥" + orderDetail.getYfPrice());
				} else {
					tv_info_yingfu_price.setText("¥0.00");
				}

				if (Utils.notEmpty(orderDetail.getXjdkPrice())) {
					privilege_amount.setText("¥-" + orderDetail.getXjdkPrice());
				} else {
					privilege_amount.setText("¥0.00");
				}
				if (Utils.notEmpty(orderDetail.getYePrice())) {
					balance_pj_amount.setText("¥-" + orderDetail.getYePrice());
				} else {
					balance_pj_amount.setText("¥0.00");
				}
				if (Utils.notEmpty(orderDetail.getSfPrice())) {
					paysum_final_info.setText("¥" + orderDetail.getSfPrice());
				} else {
					paysum_final_info.setText("¥0.00");
				}

				
				//付款人信息
				if(Utils.notEmpty(orderDetail.getPayUserName())){
					// Each payer, payment and time row below gets its label prefix and is shown
					// only when its value is non-empty, and is hidden otherwise, so a reload can
					// make a row disappear.
					tv_order_mobile.setText("支付人: "+orderDetail.getPayUserName());
					tv_order_mobile.setVisibility(View.VISIBLE);
		 		}else {
		 			tv_order_mobile.setVisibility(View.GONE);
				}
				//付款方式
				if(Utils.notEmpty(orderDetail.getPayType())){
					tv_pay_type.setText("支付方式: "+orderDetail.getPayType());
					tv_pay_type.setVisibility(View.VISIBLE);
			    }else {
			    	tv_pay_type.setVisibility(View.GONE);
				}
				 
				//创建时间
				if(Utils.notEmpty(orderDetail.getOrderTime())){
					tv_create_time.setText("创建时间:"+orderDetail.getOrderTime());
					tv_create_time.setVisibility(View.VISIBLE);
		    	}else {
		    		tv_create_time.setVisibility(View.GONE);
				}
				 
				//付款时间
				if(Utils.notEmpty(orderDetail.getPayTime())){
					tv_pay_time.setText("付款时间:"+orderDetail.getPayTime());
					tv_pay_time.setVisibility(View.VISIBLE);
		    	}else {
		    		tv_pay_time.setVisibility(View.GONE);
				}
					
				//发货时间
				if(Utils.notEmpty(orderDetail.getSendTime())){
					tv_send_order_time.setText("发货时间:"+orderDetail.getSendTime());
					tv_send_order_time.setVisibility(View.VISIBLE);
		    	}else {
		    		tv_send_order_time.setVisibility(View.GONE);
				}
			 
				// 确认收货时间
				if(Utils.notEmpty(orderDetail.getConfirmTime())){
					tv_confirm_order_time.setText("确认收货:"+orderDetail.getConfirmTime());
					tv_confirm_order_time.setVisibility(View.VISIBLE);
		    	}else {
		    		tv_confirm_order_time.setVisibility(View.GONE);
				}
			
				//退款时间
				if(Utils.notEmpty(orderDetail.getRefundTime())){
					tv_refund_time.setText("退款时间:"+orderDetail.getRefundTime());
					tv_refund_time.setVisibility(View.VISIBLE);
		    	}else {
		    		tv_refund_time.setVisibility(View.GONE);
				}
			} else {
				MyToast.show(model.resultMsg);
			}
		}
	};


   /**
    * On the back key's ACTION_DOWN it finishes itself, with RESULT_OK only after a successful
    * audit, and returns false instead of passing the event on. Other keys, and other back key
    * actions, go to the superclass.
    */
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 监控/拦截/屏蔽返回键
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (refundSucess) {
					setResult(RESULT_OK);
					finish();
				} else {
					finish();
				}
				return false;
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Links checkRefund's startActivityForResult to the check in onActivityResult.
	 */
	private static final int CHECK_CODE=100;
	
	//发货
	@OnClick(R.id.tv_commit)
	public void sendNext(){
        // The bean travels as an intent extra, which requires OrderDetailBean to be Serializable
        // or Parcelable. This screen then finishes without setting a result, even after a
        // successful audit.
        if (detailBean != null) {
            Intent intent = new Intent(mContext, DeliverActivity.class);
            intent.putExtra("detailBean", detailBean);
            startActivity(intent);
            finish();
        }
	}
	
	/**
	 * Needs a loaded detail with a non-empty refund id, which is passed under the key
	 * mOrderRefundId; the outcome returns to onActivityResult with CHECK_CODE.
	 */
	@OnClick(R.id.lins_refund_check)
	public void checkRefund(){
		if(detailBean!=null&&Utils.notEmpty(detailBean.getRefundId())){
			Intent intent=new Intent(mContext,CheckRefundActivity.class);
			intent.putExtra("mOrderRefundId", detailBean.getRefundId());
			mContext.startActivityForResult(intent, CHECK_CODE);
		}
	}
	

	
	@OnClick(R.id.tv_copy)
	public void copyOrderNo(){
		// Copies the bean's raw order number, not the labelled text shown in tv_order_no.
		if(detailBean!=null){
			Utils.copyOid(mContext, detailBean.getOrderNo());
		}
	}
	
	
	/**
	 * Only an OK result from the audit screen counts; any other result leaves refundSucess
	 * unchanged and does not reload the data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {//审核结束后回来重新请求订单详情
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==CHECK_CODE&&resultCode==RESULT_OK) {
			refundSucess=true;
			initData();
		}
	}
	
}
