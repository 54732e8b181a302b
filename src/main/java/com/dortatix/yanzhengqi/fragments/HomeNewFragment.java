package com.dortatix.yanzhengqi.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.CalenDarActivity;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantInfoActivity;
import com.dortatix.yanzhengqi.activity.newpackage.RefundListActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SendRefundActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.adapter.HomeNewAdapter;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.mobles.GetSettlementStatusModel;
import com.dortatix.yanzhengqi.mobles.HomeOrderModel;
import com.dortatix.yanzhengqi.mobles.HomePayTypeModel;
import com.dortatix.yanzhengqi.mobles.IconModel;
import com.dortatix.yanzhengqi.mobles.MessageCount;
import com.dortatix.yanzhengqi.mobles.MessageCountReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.GetSettlementStatusBean;
import com.dortatix.yanzhengqi.mobles.bean.HomeOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.HomePayTypeBean;
import com.dortatix.yanzhengqi.mobles.bean.HomeTypeBean;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.dortatix.yanzhengqi.network.ApiConstants;
import com.dortatix.yanzhengqi.service.OrderService;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.BadgeUtil;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.utils.NetworkConnect;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 主页
 */
@SuppressLint("ValidFragment") public class HomeNewFragment extends LazyFragment {

	/**
	 * Request code for the calendar screen; onActivityResult only reads results that carry this
	 * code.
	 */
	private static final int REQUEST_CODE = 101;

	private GridView gl_content_home;

	private TextView tv_goro_merchant, merchant_name, tv_today_order_num,
			tv_today_all_price;
	private HomeNewAdapter homeAdapter;
	private JSONObject jsonParent;

	private ScrollView scroll_view;
	private LinearLayout lins_calendar;
	private TextView tv_calendar, tv_pay_type;

	private Activity mContext;
	private CustomCategoryTabView mcategoryTabView;

	/**
	 * The position in this array is the homeId of a function item, and it must stay aligned with
	 * namesAll. setPrimission hides items by these indices (3, 4, 6, 7), and loginDialog
	 * dispatches on them, so reordering or inserting an entry means updating both places.
	 */
	private Integer imgsAll[] = {R.drawable.new_home_msg,// 消息
			R.drawable.new_home_vercode,// 收款码
			R.drawable.new_home_scan,// 验券
			R.drawable.new_home_refund, // 发起退款
			R.drawable.new_home_refund_list, // 商品退款
			R.drawable.new_home_order,// 订单管理
			R.drawable.new_home_jiesuan,// 结算记录
			R.drawable.new_home_detail, // 商户信息
			R.drawable.new_home_setting,// 设置
	};
	private String namesAll[] = { "消息", "收款码", "验券", "发起退款", "商品退款", "订单管理", "结算记录",
			"商户信息", "设置" };

	private List<Integer> imgsList = new ArrayList<Integer>();
	private List<String> namesList = new ArrayList<String>();

	/**
	 * Date range in yyyy-MM-dd form that is sent with every merIndex call. Both values start as
	 * today in setTimeBegin and are replaced by the range picked in the calendar screen.
	 */
	public String startDate = "", endDate = "";
	/**
	 * While true, the calendar label shows "今天" instead of the range. indexCallback clears it
	 * after the first statistics result, so a rebuilt view then shows startDate~endDate.
	 */
	public boolean isOnCreate = true;
	private Boolean isJieSuan;

	/**
	 * Set once the views exist and cleared in onDestroyView, so lazyLoad never touches views that
	 * are not inflated.
	 */
	private boolean isPrepared = false;

	private HomePayTypeBean typeData;
	/**
	 * The order type chosen in the calendar screen; null means all orders.
	 */
	private HomeTypeBean pay_type;
	private ModelBase.OnResult paytypeCallback = new ModelBase.OnResult() {

		// Filters statistics by pay_type only while the server's current type list still contains
		// its value. In every other case (no list, no selection, or a value the server no longer
		// offers) it queries with an empty type and labels the view "全部订单".
		@Override public void OnListener(ModelBase model) {
			if (model.isSuccess()) {
				HomePayTypeModel homePayTypeModel = (HomePayTypeModel) model;
				typeData = homePayTypeModel.getData();
				LogUtils.e("pay_type==" + pay_type);
				if (typeData != null) {
					List<HomeTypeBean> typeList = typeData.getTypeList();
					if (typeList != null && pay_type != null
							&& pay_type.getValue() != null) {
						Boolean isContains = false;
						for (int i = 0; i < typeList.size(); i++) {
							if (Utils.notEmpty(typeList.get(i).getValue())) {
								if (pay_type.getValue()
										.equals(typeList.get(i).getValue())) {// 如果订单类型存在则查请求接口
									// This sits inside the loop, so if the list holds the same
									// value twice, merIndex is requested once per match.
									UserService.getInstance().merIndex(
											mContext, startDate, endDate,
											pay_type.getValue(), indexCallback);
									if (pay_type.getName() != null) {
										tv_pay_type.setText(
												pay_type.getName() + "订单");
									} else {
										tv_pay_type.setText("订单");
									}
									isContains = true;
								}
							}
						}
						if (!isContains) {
							UserService.getInstance()
									.merIndex(mContext, startDate, endDate, "",
											indexCallback);
							tv_pay_type.setText("全部订单");
						}
					} else {
						UserService.getInstance()
								.merIndex(mContext, startDate, endDate, "",
										indexCallback);
						tv_pay_type.setText("全部订单");
					}
				} else {
					UserService.getInstance()
							.merIndex(mContext, startDate, endDate, "",
									indexCallback);
					tv_pay_type.setText("全部订单");
				}
			} else {
				MyToast.show(model.resultMsg);
			}
		}
	};

	/**
	 * Fragment with the tab view, so the message, order and settlement items can switch tabs
	 * through mcategoryTabView.
	 */
	@SuppressLint("ValidFragment") public HomeNewFragment(
			CustomCategoryTabView mcategoryTabView, Boolean isJieSuan) {
		this.mcategoryTabView = mcategoryTabView;
		this.isJieSuan = isJieSuan;
	}

	public HomeNewFragment() {

	}

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
		LogUtils.e("生命周期onAttach");
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTimeBegin();
		initBroadrecevier();
		isOnCreate = true;
	}

	private void setTimeBegin() {
		try {
			// Start and end are both today's date, so the first statistics request covers a single
			// day.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			Date date = new Date(System.currentTimeMillis());
			startDate = simpleDateFormat.format(date);
			endDate = simpleDateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, null);
		// A fragment the system recreated came through the empty constructor: it takes the tab
		// view from its host.
		if (mcategoryTabView == null) {
			mcategoryTabView = (CustomCategoryTabView) mContext.findViewById(R.id.categorytab_view);
		}
		scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);

		lins_calendar = (LinearLayout) view.findViewById(R.id.lins_calendar);
		tv_calendar = (TextView) view.findViewById(R.id.tv_calendar);
		tv_pay_type = (TextView) view.findViewById(R.id.tv_pay_type);
		// Before the first statistics result the label reads "今天". Afterwards it reads, for
		// example, "2020-01-01~2020-01-07".
		if (isOnCreate) {
			tv_calendar.setText("今天");
		} else {
			tv_calendar.setText(startDate + "~" + endDate);
		}

		tv_goro_merchant = (TextView) view.findViewById(R.id.tv_goro_merchant);
		merchant_name = (TextView) view.findViewById(R.id.merchant_name);
		tv_today_order_num = (TextView) view
				.findViewById(R.id.tv_today_order_num);
		tv_today_all_price = (TextView) view
				.findViewById(R.id.tv_today_all_price);
		gl_content_home = (GridView) view.findViewById(R.id.gl_content_home);
		// setData creates jsonParent and homeAdapter, which setPrimission and the message count
		// callback rely on, so it must run before lazyLoad.
		setData();
		isPrepared = true;
		// Visibility may already be set before the view exists; calling lazyLoad here loads data
		// once both conditions hold.
		lazyLoad();
		LogUtils.e("startDate==" + startDate);
		return view;
	}

	private void setData() {
		if (UserPersist.getUserBean().merchantCname != null) {
			merchant_name.setText(UserPersist.getUserBean().merchantCname);
		}
		jsonParent = new JSONObject();
		homeAdapter = new HomeNewAdapter(mContext);
		gl_content_home.setAdapter(homeAdapter);
		gl_content_home.setOnItemClickListener(new HomeNewFragment.MyItemListOnclick());
		tv_goro_merchant.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				UserPersist.setUpdate(false);
				Intent intent = new Intent(mContext,
						MerchantListActivity.class);
				startActivity(intent);

			}
		});
		lins_calendar.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View view) {
				Intent intent = new Intent(mContext, CalenDarActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("startDate", startDate);
				bundle.putString("endDate", endDate);
				// Passes the current range, the type list and the current selection, so the
				// calendar screen can start from what is shown here.
				if (typeData != null) {
					bundle.putSerializable("typeList", typeData);
				}
				if (pay_type != null) {
					bundle.putSerializable("checkType", pay_type);
				}
				intent.putExtra("bundleHome", bundle);
				startActivityForResult(intent, REQUEST_CODE);
			}
		});

	}

	/**
	 * Builds the function grid from the three switches, where "1" means disabled. refundStatus
	 * hides homeId 3, settlementStatus hides 6 and 7, and refundGoodsStatus hides 4. For example,
	 * with refundStatus "1" and the other two "0", the grid shows 8 items with homeIds 0-2 and
	 * 4-8. Each item keeps its homeId, so a click still maps to the right action even after
	 * earlier items are hidden.
	 */
	private void setPrimission(GetSettlementStatusBean getSettlementStatusBean) {
		JSONArray jsonArray = new JSONArray();
		try {
			for (int i = 0; i < imgsAll.length; i++) {
				if ("1".equals(getSettlementStatusBean.refundStatus)) {
					// 是否禁用退款管理权限 1=禁用
					if (i != 3) {
						if ("1".equals(getSettlementStatusBean.settlementStatus)) {
							// 是否禁用结算查询权限 1=禁用
							if (i != 6 && i != 7) {
								if ("1".equals(
										getSettlementStatusBean.refundGoodsStatus)) {
									// 是否禁用商品退款权限 1=禁用
									if (i != 4) {
										JSONObject jsonChild = new JSONObject();
										// The keys homeId, icon and name must match the
										// IconModel/IconBean fields, because the array is turned
										// into beans by Gson below.
										jsonChild.put("homeId", i);
										jsonChild.put("icon", imgsAll[i]);
										jsonChild.put("name", namesAll[i]);
										jsonArray.put(jsonChild);
									}
								} else {//未禁用商品退款
									JSONObject jsonChild = new JSONObject();
									jsonChild.put("homeId", i);
									jsonChild.put("icon", imgsAll[i]);
									jsonChild.put("name", namesAll[i]);
									jsonArray.put(jsonChild);
								}
							}
						} else {
							//未禁用结算查询
							if ("1".equals(
									getSettlementStatusBean.refundGoodsStatus)) {
								// 是否禁用商品退款权限 1=禁用
								if (i != 4) {
									JSONObject jsonChild = new JSONObject();
									jsonChild.put("homeId", i);
									jsonChild.put("icon", imgsAll[i]);
									jsonChild.put("name", namesAll[i]);
									jsonArray.put(jsonChild);
								}
							} else {
								JSONObject jsonChild = new JSONObject();
								jsonChild.put("homeId", i);
								jsonChild.put("icon", imgsAll[i]);
								jsonChild.put("name", namesAll[i]);
								jsonArray.put(jsonChild);
							}
						}
					}
				} else {
					if ("1".equals(getSettlementStatusBean.settlementStatus)) {
						// 是否禁用结算查询权限 1=禁用
						if (i != 6 && i != 7) {
							if ("1"
									.equals(getSettlementStatusBean.refundGoodsStatus)) {
								// 是否禁用商品退款权限 1=禁用
								if (i != 4) {
									JSONObject jsonChild = new JSONObject();
									jsonChild.put("homeId", i);
									jsonChild.put("icon", imgsAll[i]);
									jsonChild.put("name", namesAll[i]);
									jsonArray.put(jsonChild);
								}
							} else {
								JSONObject jsonChild = new JSONObject();
								jsonChild.put("homeId", i);
								jsonChild.put("icon", imgsAll[i]);
								jsonChild.put("name", namesAll[i]);
								jsonArray.put(jsonChild);
							}
						}
					} else {
						if ("1"
								.equals(getSettlementStatusBean.refundGoodsStatus)) {
							// 是否禁用商品退款权限 1=禁用
							if (i != 4) {
								JSONObject jsonChild = new JSONObject();
								jsonChild.put("homeId", i);
								jsonChild.put("icon", imgsAll[i]);
								jsonChild.put("name", namesAll[i]);
								jsonArray.put(jsonChild);
							}
						} else {
							JSONObject jsonChild = new JSONObject();
							jsonChild.put("homeId", i);
							jsonChild.put("icon", imgsAll[i]);
							jsonChild.put("name", namesAll[i]);
							jsonArray.put(jsonChild);
						}
					}
				}
			}
			jsonParent.put("data", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Goes through JSON and Gson to reuse the IconModel mapping. If JSON building fails part
		// way, only the items added so far appear.
		Gson gson = new Gson();
		IconModel iconModel = gson.fromJson(jsonParent.toString(),
				IconModel.class);
		if (iconModel != null) {
			if (iconModel.data != null) {
				List<IconBean> iconBeanList = iconModel.data;
				homeAdapter.setData(iconBeanList);
			}
		}
	}

	// 点击功能项后的跳转处理
	public void loginDialog(int i) {
		// 有网络情况
		boolean connected = NetworkConnect.isNetworkConnected(mContext);
		if (!connected) {
			MyToast.show("网络无连接，请查看网络设置", mContext);
		} else {
			if (i == 0) {
				mcategoryTabView.selectCategory(KeyConstans.FLAG_MESSAGE_TABLE);
			} else if (i == 1) {
				NavJump.openMicrocodeActitity(mContext);
			} else if (i == 2) {
				Intent intent = new Intent(mContext, CaptureActivity.class);
				startActivity(intent);
			} else if (i == 3) {
				Intent intent = new Intent(mContext, SendRefundActivity.class);
				startActivity(intent);
			} else if (i == 4) {
				Intent intent = new Intent(mContext, RefundListActivity.class);
				startActivity(intent);
			} else if (i == 5) {
				mcategoryTabView.selectCategory(KeyConstans.FLAG_ORDER_TABLE);
			} else if (i == 6) {
				mcategoryTabView.selectCategory(KeyConstans.FLAG_JIESUAN_TABLE);
			} else if (i == 7) {
				startActivity(new Intent(mContext, MerchantInfoActivity.class));
			} else if (i == 8) {
				startActivity(new Intent(mContext, SettingActivity.class));
			}
		}
	}

	/**
	 * Runs only when the view is prepared and the fragment is visible. Each time it refreshes the
	 * user status, which rebuilds the grid, clears the app icon badge count, fetches the message
	 * count and reloads the pay types, which in turn reloads the statistics.
	 */
	@Override protected void lazyLoad() {

		LogUtils.e(
				"isVisible==" + isVisible + " isPrepared==" + isPrepared + "");
		if (!isPrepared || !isVisible) {
			return;
		}
		getUserSettlementStatus();
		MyApplication.count = 0;
		BadgeUtil.resetBadgeCount(mContext);
		notifyChanged();
		initHomePayType();
	}

	private void initHomePayType() {
		OrderService.getInstance().getHomePayType(mContext, paytypeCallback);
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override protected void onVisible() {
		super.onVisible();
		if (scroll_view != null) {
			scroll_view.smoothScrollTo(0, 0);
		}
	}

	@Override public void onStart() {
		super.onStart();
	}

	/**
	 * Starts as "1", meaning normal. An empty loginFlag from the server is also treated as normal.
	 */
	private String userStatus = "1";
	// 取当前用户状态
	private ModelBase.OnResult statusCallBack = new ModelBase.OnResult() {
		@Override public void OnListener(ModelBase model) {
			// 判断请求是否成功
			if (model.isSuccess()) {
				GetSettlementStatusModel getSettlementStatusMode = (GetSettlementStatusModel) model;
				if (getSettlementStatusMode != null) {
					if (getSettlementStatusMode.data != null) {
						GetSettlementStatusBean getSettlementStatusBean = getSettlementStatusMode.data;
						userStatus = getSettlementStatusBean.loginFlag;
						// 判断用户状态1为正常
						if (!TextUtils.isEmpty(userStatus) && !"1"
								.equals(userStatus)) {
							MyToast.show(
									"用户被禁用", mContext);
							UserPersist.deleUser();
							// 用户禁用时停止极光推送
							JPushInterface.stopPush(mContext);
							LogUtils.e("禁用极光4");
							startActivity(new Intent(mContext, LoginActitity.class));
							UserPersist.setFristLogin(false);
							UserPersist.setUpdate(false);
							mContext.finish();
						} else {
							// 显示首页
							visibleHome(getSettlementStatusBean);
						}
					}
				}
			}
		}
	};

	private void getUserSettlementStatus() {
		UserService.getInstance()
				.getUserSettlementStatus(mContext, UserPersist.getUserBean().checkUid, statusCallBack);
	}

	/**
	 * The grid is built only when all three switches are present. Otherwise, it keeps its previous
	 * items and a toast is shown.
	 */
	private void visibleHome(GetSettlementStatusBean getSettlementStatusBean) {
		// 三项权限设置都存在时才生成功能项
		if (Utils.notEmpty(getSettlementStatusBean.refundStatus) && Utils
				.notEmpty(getSettlementStatusBean.settlementStatus) && Utils
				.notEmpty(getSettlementStatusBean.refundGoodsStatus)) {
			setPrimission(getSettlementStatusBean);
		} else {
			MyToast.show("缺少是否禁用权限设置");
		}
	}

	/**
	 * Refreshes the message count whenever a broadcast with the app's action arrives.
	 */
	public class MessReceiveBroadcast extends BroadcastReceiver {
		@Override public void onReceive(Context context, Intent intent) {
			getMessageCount();
		}
	}

	private MessReceiveBroadcast mMessReceiveBroadcast;

	private void notifyChanged() {
		// 获取最新的消息条数
		getMessageCount();
	}

	// 获取消息条数
	private void getMessageCount() {
		UserBean model = UserPersist.getUserBean();
		if (model != null && Utils.notEmpty(model.merId)) {
			MessageCountReq messageCountReq = new MessageCountReq();
			messageCountReq.merchantId = model.merId;
			UserService.getInstance()
					.getMessageCount(mContext, messageCountReq, callBack);
		} else {
			// Without a merchant id, no request is made and the badge shows 0.
			homeAdapter.setCount("0");
		}
	}

	//初始化广播接收器
	private void initBroadrecevier() {
		// Registers only if a merchant id exists at onCreate, and only once. Registration is on
		// the host activity's context, so onDestroy must unregister it.
		UserBean model = UserPersist.getUserBean();
		if (model != null && Utils
				.notEmpty(model.merId)) {
			if (mMessReceiveBroadcast == null) {
				mMessReceiveBroadcast = new MessReceiveBroadcast();
				IntentFilter filterReg = new IntentFilter();
				filterReg.addAction(ApiConstants.FLAG_PUSH_MESSAGE);
				mContext.registerReceiver(mMessReceiveBroadcast, filterReg, com.dortatix.yanzhengqi.Manifest.permission.JPUSH_MESSAGE, null);
			}
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		LogUtils.e("注销广播 onDestroy");
		if (mMessReceiveBroadcast != null) {
			mContext.unregisterReceiver(mMessReceiveBroadcast);
			// Reset so that a later onCreate on the same instance can register again.
			mMessReceiveBroadcast = null;
		}
	}

	private ModelBase.OnResult callBack = new ModelBase.OnResult() {
		@Override public void OnListener(ModelBase model) {

			if (model.isSuccess()) {
				// Every successful count refresh scrolls back to the top. A failed request, or a
				// success with no count, shows 0; a success with no data leaves the current count.
				if (scroll_view != null) {
					scroll_view.smoothScrollTo(0, 0);
				}
				MessageCount messCountModel = (MessageCount) model;
				if (messCountModel != null) {
					if (messCountModel.data != null) {
						if (Utils.notEmpty(messCountModel.data.count)) {
							homeAdapter.setCount(messCountModel.data.count);
						} else {
							homeAdapter.setCount("0");
						}
					}
				}
			} else {
				homeAdapter.setCount("0");
			}
		}
	};

	@Override public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only handles results that carry the bundle from the calendar screen; a cancelled pick
		// returns no data and is ignored.
		if (requestCode == REQUEST_CODE && data != null) {
			Bundle bundleType = data.getBundleExtra("bundleType");
			if (bundleType != null) {
				String startTime = bundleType.getString(KeyConstans.START_TIME);
				String endTime = bundleType.getString(KeyConstans.END_TIME);
				pay_type = (HomeTypeBean) bundleType.getSerializable(KeyConstans.HOME_PAY_TYPE);
				if (pay_type != null && Utils.notEmpty(pay_type.getName())) {
					tv_pay_type.setText(pay_type.getName() + "订单");
				}
				// If no times come back, the current range is kept and the statistics are
				// reloaded, possibly with a new type.
				if (startTime == null && endTime == null) {
					tv_calendar.setText(startDate + "~" + endDate);
					DialogUtil.showProgressDialog(mContext);
					if (pay_type != null && pay_type.getValue() != null) {
						UserService.getInstance()
								.merIndex(mContext, startDate, endDate,
										pay_type.getValue(), indexCallback);
					} else {
						UserService.getInstance()
								.merIndex(mContext, startDate, endDate, "",
										indexCallback);
					}

				} else {
					// Store the picked range so later requests, and the calendar screen, use it.
					startDate = startTime;
					endDate = endTime;
					tv_calendar.setText(startTime + "~" + endTime);
					DialogUtil.showProgressDialog(mContext);
					if (pay_type != null && pay_type.getValue() != null) {
						UserService.getInstance()
								.merIndex(mContext, startTime, endTime,
										pay_type.getValue(), indexCallback);
					} else {
						UserService.getInstance()
								.merIndex(mContext, startTime, endTime, "",
										indexCallback);
					}
				}
			}
		}
	}

	// 首页订单统计结果回调
	private ModelBase.OnResult indexCallback = new ModelBase.OnResult() {

		@Override public void OnListener(ModelBase model) {
			// 关闭 加载进度条
			DialogUtil.cancelProgressDialog();
			isOnCreate = false;
			if (model.isSuccess()) {
				HomeOrderModel homeOrderModel = (HomeOrderModel) model;
				if (homeOrderModel != null) {
					if (homeOrderModel.getData() != null) {
						HomeOrderBean homeOrderBean = homeOrderModel.getData();
						if (Utils.notEmpty(homeOrderBean.getMerchantName())) {
							merchant_name.setText(homeOrderBean.getMerchantName());
						}
						// Missing count or amount shows as 0 or ¥0, so old figures are not left on
						// screen.
						if (Utils.notEmpty(homeOrderBean.getOrderCount())) {
							tv_today_order_num.setText(
									homeOrderBean.getOrderCount());
						} else {
							tv_today_order_num.setText("0");
						}
						if (Utils.notEmpty(homeOrderBean.getAmountTotal())) {
							tv_today_all_price.setText(
									"¥" + homeOrderBean.getAmountTotal());
						} else {
							tv_today_all_price.setText("¥0");
						}
					}
				}
			} else {
				MyToast.show(model.resultMsg);
			}
		}
	};

	class MyItemListOnclick implements AdapterView.OnItemClickListener {

		private MyItemListOnclick() {
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Switches on homeId instead of position, because hidden items shift positions in the
			// grid. Ids outside 0-8 do nothing.
			IconBean iconBean = (IconBean) parent.getAdapter()
					.getItem(position);
			if (iconBean != null) {
				switch (iconBean.homeId) {
					case 0:
						loginDialog(0);
						break;

					case 1:
						loginDialog(1);
						break;

					case 2:
						loginDialog(2);
						break;

					case 3:
						loginDialog(3);
						break;

					case 4:
						loginDialog(4);
						break;

					case 5:
						loginDialog(5);
						break;

					case 6:
						loginDialog(6);
						break;

					case 7:
						loginDialog(7);
						break;

					case 8:
						loginDialog(8);
						break;
					default:
						break;
				}
			}
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Clearing both flags makes lazyLoad a no-op until onCreateView runs again.
		isVisible = false;
		isPrepared = false;
	}
}
