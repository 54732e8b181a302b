/*
 * Shows two paged order lists, merchant orders and goods (优店) orders, on one screen with a button
 * pair that switches between them, and fetches their pages through OrderService using filter
 * values kept separately for each list. Each list has its own page string, five filter fields,
 * filter popup and result callback. A load method copies the page and filters into a request, and
 * the callback either clears the list on page "1" or appends to it, then hands the whole list to
 * the adapter. The flag onButtonStatusIsGoods decides which tab's empty hints, search bar and
 * filter colour get updated. onCreateView finds the views before it wires clicks, adapters, loads
 * and popups, because each of those steps uses the views found first.
 */
package com.dortatix.yanzhengqi.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SearchOrderListActivity;
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsOrderListAdapter;
import com.dortatix.yanzhengqi.adapter.adapternew.MerchantOrderAdapter;
import com.dortatix.yanzhengqi.interfac.GoodsSeekInterface;
import com.dortatix.yanzhengqi.interfac.MerSeekInterface;
import com.dortatix.yanzhengqi.mobles.MerOrderModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewGoodsOrderModel;
import com.dortatix.yanzhengqi.mobles.PayTypeModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MerOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;
import com.dortatix.yanzhengqi.mobles.req.GoodsOrderReq;
import com.dortatix.yanzhengqi.mobles.req.MerchantOrderReq;
import com.dortatix.yanzhengqi.service.OrderService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.UIUtils;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;
import com.dortatix.yanzhengqi.view.XListView;
import com.dortatix.yanzhengqi.view.popuwindow.GoodsSeekPopuwindow;
import com.dortatix.yanzhengqi.view.popuwindow.MerSeekPopuwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 订单列表
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends LazyFragment implements View.OnClickListener {
    /**
     * Page numbers are kept as strings. "1" marks a first page, which replaces the list instead of
     * appending to it, and it is the page that refresh, filter and reset requests all send.
     */
    public static final String FLAG_DEFAULT_PAGE = "1";
    private CustomCategoryTabView mcategoryTabView;
    private Boolean isJieSuan;                                                            //是否是结算中心进来的
    /**
     * Page last requested for merchant orders. It is written before the response arrives, so the
     * callback reads it to decide between replacing and appending.
     */
    private String mer_cuuentPage = FLAG_DEFAULT_PAGE;
    private String goods_cuuentPage = FLAG_DEFAULT_PAGE;
    /**
     * Rows gathered across all loaded pages. After every successful load the adapter is given this
     * same list, and the empty-state checks read its size.
     */
    private List<MerOrderBean> merOrderList = new ArrayList<>();
    private List<NewGoodsOrderBean> goodsOrderList = new ArrayList<>();
    private boolean isPrepared = true;

    /**
     * Formats the last-refresh label. A pull at 14:05:09 on 2 March gives "03月02日 14:05:09 ",
     * trailing space included.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");

    //商户订单筛选条件
    private String mer_OrderStatus = "0";
    /**
     * Together with the other four fields here, these defaults mean no merchant filter.
     * isMerSeekAll and loadMerOrdersAll use exactly these values, so a change here has to be made
     * in all three places.
     */
    private String mer_pType = "all";
    private String mer_mOrderNo = "";
    private String mer_start_time = "";
    private String mer_end_time = "";
    //优店订单筛选条件
    private String goods_OrderStatus = "0";
    /**
     * Default goods filter values. isGoodsSeekAll and loadGoodsOrdersAll compare against and
     * restore exactly these strings.
     */
    private String goods_pType = "all";
    private String goods_mOrderNo = "";
    private String goods_startOrderTime = "";
    private String goods_endOrderTime = "";
    //商户筛选弹窗
    private MerSeekPopuwindow merSeekPopuwindow;
    //优店筛选弹窗
    private GoodsSeekPopuwindow goodsSeekPopuwindow;

    /**
     * Stores the tab view and entry flag passed in by the caller. The no-argument constructor
     * below leaves both null.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(CustomCategoryTabView mCategoryTabView, Boolean isJieSuan) {
        this.mcategoryTabView = mCategoryTabView;
        this.isJieSuan = isJieSuan;
    }

    public OrderListFragment() {
    }

    private View emptyMerchantView;
    private View emptyGoodsView;
    private RelativeLayout rl_merchant;
    private RelativeLayout rl_goods;
    private TextView tv_merchant;
    private TextView tv_goods;
    private RelativeLayout rl_search;
    private RelativeLayout rl_seek;
    private TextView tv_seek;
    private XListView merchantList;
    private XListView goodsList;
    private MerchantOrderAdapter mMerAdapter;
    private GoodsOrderListAdapter mGoodsAdapter;

    private LinearLayout lins_mer_order_empty;
    private TextView tv_reback_all_mer_order;           //清除所有筛选条件重新筛选商户订单
    private LinearLayout lins_goods_order_empty;
    private TextView tv_reback_all_goods_order;         //清除所有筛选条件重新筛选优店订单


    /**
     * Host activity saved in onAttach. The adapters, popups, colours, toasts and detail intents
     * all use it, so none of them can be built before the fragment is attached.
     */
    private Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the root of the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_order, null);
        lazyLoad();
        // Views must be found first, because every later step here calls methods on them.
        initView(view);
        initClick();
        initAdapter();
        // Both lists are requested together, and their callbacks may arrive in either order. Each
        // callback updates its own list and only removes the other list's empty view.
        initLoadData();
        // Popups are created after the first loads are sent. The list callbacks never touch them,
        // but the pay type and status requests started inside this method do fill them.
        initPopuWindow();
        return view;
    }

    private void initView(View view) {
        rl_merchant = (RelativeLayout) view.findViewById(R.id.rl_merchant);
        lins_mer_order_empty = (LinearLayout) view.findViewById(R.id.lins_mer_order_empty);
        tv_reback_all_mer_order = (TextView) view.findViewById(R.id.tv_reback_all_mer_order);

        rl_goods = (RelativeLayout) view.findViewById(R.id.rl_goods);
        lins_goods_order_empty = (LinearLayout) view.findViewById(R.id.lins_goods_order_empty);
        tv_reback_all_goods_order = (TextView) view.findViewById(R.id.tv_reback_all_goods_order);

        lins_mer_order_empty.setVisibility(View.GONE);//默认隐藏（没数据才出现）
        lins_goods_order_empty.setVisibility(View.GONE);//默认隐藏（没数据才出现）
        tv_merchant = (TextView) view.findViewById(R.id.tv_merchant);
        tv_goods = (TextView) view.findViewById(R.id.tv_goods);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        rl_seek = (RelativeLayout) view.findViewById(R.id.rl_seek);
        tv_seek = (TextView) view.findViewById(R.id.tv_seek);
        merchantList = (XListView) view.findViewById(R.id.merchantList);
        goodsList = (XListView) view.findViewById(R.id.goodsList);
        // The screen starts on the merchant tab, matching the false flag that every empty-state
        // check reads.
        rl_merchant.setVisibility(View.VISIBLE);
        rl_goods.setVisibility(View.GONE);
        onButtonStatusIsGoods = false;
    }

    private void initClick() {
        tv_merchant.setOnClickListener(this);
        tv_goods.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        rl_seek.setOnClickListener(this);
        tv_reback_all_mer_order.setOnClickListener(this);
        tv_reback_all_goods_order.setOnClickListener(this);
    }

    private void initAdapter() {
        //1,商户订单数据
        merchantList.setPullLoadEnable(true);
        // Pull-to-refresh is turned on here only for the merchant list. The goods list sets only
        // load-more.
        merchantList.setPullRefreshEnable(true);
        mMerAdapter = new MerchantOrderAdapter(mContext);
        merchantList.setAdapter(mMerAdapter);
        merchantList.setXListViewListener(xlistViewListener);
        merchantList.setOnItemClickListener(xMerItemListner);
        // The returned placeholder is stored and passed back to UIUtils later, so the same view is
        // added and removed each time.
        emptyMerchantView = UIUtils.addEmptyView(merchantList, mContext, null);
        //2,优店订单数据
        goodsList.setPullLoadEnable(true);
        mGoodsAdapter = new GoodsOrderListAdapter(mContext);
        goodsList.setAdapter(mGoodsAdapter);
        goodsList.setXListViewListener(xgoodsListViewListener);
        goodsList.setOnItemClickListener(xgoodsItemListner);
        emptyGoodsView = UIUtils.addEmptyView(goodsList, mContext, null);

    }

    /**
     * 初始化弹窗
     */
    private void initPopuWindow() {
        merSeekPopuwindow = new MerSeekPopuwindow(mContext);
        // Applying the filter stores the chosen status, pay type and dates and resets the order
        // number to empty; the orderNo argument is not used. It then reloads from page 1.
        merSeekPopuwindow.getMerSeek(new MerSeekInterface() {
            @Override
            public void getMerSeek(String orderStatus, String pType, String orderNo, String start_time, String end_time) {
                mer_OrderStatus = orderStatus;
                mer_pType = pType;
                mer_mOrderNo = "";
                mer_start_time = start_time;
                mer_end_time = end_time;
                LogUtils.e("mer_OrderStatus=" + mer_OrderStatus + " mer_pType=" + mer_pType +
                        " mer_start_time=" + mer_start_time + " mer_end_time=" + mer_end_time);
                // Dismissing first triggers the dismiss listener set below, which recolours the
                // filter label from the values just stored.
                merSeekPopuwindow.dismiss();
                DialogUtil.showProgressDialog(mContext);
                loadMerOrders(FLAG_DEFAULT_PAGE);
            }
        });
        merSeekPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Recolours the filter label whenever the popup closes, whether the user applied a
                // filter or tapped away.
                seekMerIsLight();
            }
        });
        goodsSeekPopuwindow = new GoodsSeekPopuwindow(mContext);
        goodsSeekPopuwindow.getGoodsSeek(new GoodsSeekInterface() {
            @Override
            public void getGoodsSeek(String orderStatus, String pType, String orderNo, String start_time, String end_time) {
                goods_OrderStatus = orderStatus;
                goods_pType = pType;
                goods_mOrderNo = "";
                goods_startOrderTime = start_time;
                goods_endOrderTime = end_time;
                LogUtils.e("goods_OrderStatus=" + goods_OrderStatus + " goods_pType=" + goods_pType +
                        " goods_startOrderTime=" + goods_startOrderTime + " goods_endOrderTime=" + goods_endOrderTime);
                goodsSeekPopuwindow.dismiss();
                // loadGoodsOrders shows no dialog of its own, so it is shown here.
                // goodsOrderCallback cancels it on both success and failure.
                DialogUtil.showProgressDialog(mContext);
                loadGoodsOrders(FLAG_DEFAULT_PAGE);
            }
        });
        goodsSeekPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                seekGoodsIsLight();
            }
        });
        // Both requests are sent only after the two popups exist, because their callbacks write
        // the results into those popups.
        loadPayType();
        loadOrderStatus();
    }

    /**
     * 优店订单状态筛选
     */
    private void loadOrderStatus() {
        // The response fills only the goods popup's status choices.
        OrderService.getInstance().getOrderStatus(mContext, orderStatusCallback);
    }

    /**
     * 付款方式筛选
     */
    private void loadPayType() {
        OrderService.getInstance().getPayTypeInfo(mContext, payTypeCallback);
    }

    /**
     * 初始化数据加载
     */
    private void initLoadData() {
        loadMerOrders(FLAG_DEFAULT_PAGE);
        loadGoodsOrders(FLAG_DEFAULT_PAGE);
    }

    /**
     * 获取商户订单数据
     *
     * @param cuuentPage
     */
    private void loadMerOrders(String cuuentPage) {
        // Shown for every merchant load, including pull-to-refresh and load-more.
        // merchantOrderCallback cancels it whatever the result.
        DialogUtil.showProgressDialog(mContext);
        // Stored before the request goes out, so the callback can tell a first page from a later
        // one.
        mer_cuuentPage = cuuentPage;
        MerchantOrderReq merchantOrderReq = new MerchantOrderReq();
        // User and merchant ids are read again from the persisted user on each call.
        merchantOrderReq.userId = UserPersist.getUserBean().checkUid;
        merchantOrderReq.pageNo = cuuentPage;
        merchantOrderReq.merchantId = UserPersist.getUserBean().merId;
        merchantOrderReq.orderNo = mer_mOrderNo;
        merchantOrderReq.payType = mer_OrderStatus;
        merchantOrderReq.pType = mer_pType;
        merchantOrderReq.start = mer_start_time;
        merchantOrderReq.end = mer_end_time;
        OrderService.getInstance().merchantOrderList(mContext, merchantOrderReq, merchantOrderCallback);

    }

    /**
     * 获取优店订单数据
     *
     * @param cuuentPage
     */
    private void loadGoodsOrders(String cuuentPage) {
        // Unlike loadMerOrders, this method shows no progress dialog. Callers that want one, such
        // as the filter popup, show it themselves first.
        goods_cuuentPage = cuuentPage;
        GoodsOrderReq goodsOrderReq = new GoodsOrderReq();
        goodsOrderReq.merId = UserPersist.getUserBean().merId;
        goodsOrderReq.orderNo = goods_mOrderNo;
        goodsOrderReq.payType = goods_pType;
        goodsOrderReq.orderStatus = goods_OrderStatus;
        goodsOrderReq.startOrderTime = goods_startOrderTime;
        goodsOrderReq.endOrderTime = goods_endOrderTime;
        goodsOrderReq.pageNo = cuuentPage;
        // Page size is fixed at ten here; the merchant request sets no page size.
        goodsOrderReq.pageSize = "10";
        OrderService.getInstance().goodsOrderList(mContext, goodsOrderReq, goodsOrderCallback);
    }

    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // The refresh time is taken when the pull starts and shown by onMerLoad once the
            // response arrives.
            Date curDate = new Date(System.currentTimeMillis());
            refreshTime = formatter.format(curDate);
            loadMerOrders(FLAG_DEFAULT_PAGE);
        }

        @Override
        public void onLoadMore() {
            // The next page is derived from the stored page string, so "3" becomes a request for
            // "4". The stored value changes as soon as loadMerOrders runs, before the server
            // answers; a failed load-more steps it back in the callback.
            int page = Integer.valueOf(mer_cuuentPage) + 1;
            loadMerOrders(page + "");
        }
    };

    /**
     * 上拉加载下拉刷新默认显示时间
     */
    private void onMerLoad() {
        // Stops both the refresh and the load-more animation, whichever one started the request,
        // then shows the time stored at the last pull.
        if (merchantList != null) {
            merchantList.stopRefresh();
            merchantList.stopLoadMore();
            merchantList.setRefreshTime(refreshTime);
        }
    }

    /**
     * 点击商户订单Item事件
     */
    private AdapterView.OnItemClickListener xMerItemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(mContext, MerchantDetailActivity.class);
            MerOrderBean merOrderBean = (MerOrderBean) parent.getAdapter().getItem(position);
            // A row without a record id still opens the detail screen, only without the recordId
            // extra.
            if (merOrderBean != null && Utils.notEmpty(merOrderBean.getRecordId())) {
                intent.putExtra("recordId", merOrderBean.getRecordId());
            }
            intent.putExtra(KeyConstans.FROM, KeyConstans.FROM_ORDER);//从订单列表进入
            startActivity(intent);
        }
    };
    /**
     * 点击优店订单Item事件
     */
    private AdapterView.OnItemClickListener xgoodsItemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(mContext, GoodsOrderDetailActivity.class);
            NewGoodsOrderBean goodsOrderBean = (NewGoodsOrderBean) parent.getAdapter().getItem(position);
            // A row without an order number still opens the goods detail screen, only without the
            // orderOid extra.
            if (goodsOrderBean != null && Utils.notEmpty(goodsOrderBean.getOrderNo())) {
                intent.putExtra("orderOid", goodsOrderBean.getOrderNo());
            }
            intent.putExtra(KeyConstans.FROM, KeyConstans.FROM_ORDER);//从订单列表进入
            startActivity(intent);
        }
    };

    XListView.IXListViewListener xgoodsListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            Date curDate = new Date(System.currentTimeMillis());
            refreshTime = formatter.format(curDate);
            loadGoodsOrders(FLAG_DEFAULT_PAGE);
        }

        @Override
        public void onLoadMore() {
            // Steps the page the same way as the merchant list, so "2" becomes a request for "3".
            // A failed load-more rolls goods_cuuentPage back in the callback.
            int page = Integer.valueOf(goods_cuuentPage) + 1;
            loadGoodsOrders(page + "");
        }
    };

    /**
     * 上拉加载下拉刷新默认显示时间
     */
    private void onGoodsLoad() {
        if (goodsList != null) {
            goodsList.stopRefresh();
            goodsList.stopLoadMore();
            // Both lists share one refreshTime, so each list shows the time of the latest pull on
            // either tab.
            goodsList.setRefreshTime(refreshTime);
        }
    }

    /**
     * 要显示的时间
     */
    private String refreshTime = "还未刷新...";

    //商户订单Listener
    private ModelBase.OnResult merchantOrderCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // List animations and the dialog are stopped before the result is checked, so they
            // also end when the request fails.
            onMerLoad();
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                MerOrderModel merOrderModel = (MerOrderModel) model;
                // A first page replaces the list and later pages append to it. An empty later page
                // leaves the rows unchanged but still refreshes the adapter and the empty state.
                if (mer_cuuentPage.equals(FLAG_DEFAULT_PAGE)) {
                    merOrderList.clear();
                }
                if (merOrderModel != null && merOrderModel.getData() != null && merOrderModel.getData().size() > 0) {
                    merOrderList.addAll(merOrderModel.getData());
                }
                mMerAdapter.setData(merOrderList);
                merchantBgIsEmpty();
            } else {
                // Worked example: a load-more from "2" sets "3". If that request fails, this
                // resets the page to "2", so the next pull asks for "3" again. A failed first page
                // stays at "1".
                if (!mer_cuuentPage.equals(FLAG_DEFAULT_PAGE)) {
                    mer_cuuentPage = (Integer.valueOf(mer_cuuentPage) - 1) + "";
                }
                MyToast.show(model.resultMsg);
            }
        }
    };
    //优店订单Listener
    private ModelBase.OnResult goodsOrderCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            onGoodsLoad();
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                // The same rule applies to goods orders: page "1" clears and later pages append.
                // This callback shows no toast on failure, and the list is left untouched; a failed
                // load-more steps the page back.
                if (goods_cuuentPage.equals(FLAG_DEFAULT_PAGE)) {
                    goodsOrderList.clear();
                }
                NewGoodsOrderModel newGoodsOrderModel = (NewGoodsOrderModel) model;
                if (newGoodsOrderModel != null && newGoodsOrderModel.getData() != null
                        && newGoodsOrderModel.getData().getGoodsOrderList() != null &&
                        newGoodsOrderModel.getData().getGoodsOrderList().size() > 0) {
                    List<NewGoodsOrderBean> orderList = newGoodsOrderModel.getData().getGoodsOrderList();
                    goodsOrderList.addAll(orderList);
                }
                mGoodsAdapter.setData(goodsOrderList);
                //还原手动发货是否生效状态
                UserPersist.setIsSendGoodsSucess(false);
                goodsBgIsEmpty();
            } else if (!goods_cuuentPage.equals(FLAG_DEFAULT_PAGE)) {
                goods_cuuentPage = (Integer.valueOf(goods_cuuentPage) - 1) + "";
            }
        }
    };
    //付款方式Listener
    private ModelBase.OnResult payTypeCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()) {
                PayTypeModel payTypeModel = (PayTypeModel) model;
                if (payTypeModel != null && payTypeModel.getData() != null && payTypeModel.getData().size() > 0) {
                    // The same pay type list is given to both popups. An empty response leaves
                    // their choices unchanged, and a failure only shows the server message.
                    merSeekPopuwindow.setPayType(payTypeModel.getData());//为商户订单筛选弹窗提供支付方式
                    goodsSeekPopuwindow.setPayType(payTypeModel.getData());//为优店订单筛选弹窗提供支付方式

                }
            } else {
                MyToast.show(model.resultMsg);
            }
        }
    };
    //订单状态Listener
    private ModelBase.OnResult orderStatusCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()) {
                // The status response is read as a PayTypeModel, the same list shape used for pay
                // types.
                PayTypeModel payTypeModel = (PayTypeModel) model;
                if (payTypeModel != null && payTypeModel.getData() != null && payTypeModel.getData().size() > 0) {
                    goodsSeekPopuwindow.setOrderStatus(payTypeModel.getData());//为优店订单筛选弹窗提供订单状态
                }
            } else {
                MyToast.show(model.resultMsg);
            }
        }
    };


    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible==" + isVisible + " isPrepared==" + isPrepared);
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(mContext, SearchOrderListActivity.class);
                // Tells the search screen which list is showing, so it searches merchant or goods
                // orders.
                if (!onButtonStatusIsGoods) {
                    intent.putExtra(KeyConstans.IS_MER_GOODS, KeyConstans.IS_MERCHANT);
                } else {
                    intent.putExtra(KeyConstans.IS_MER_GOODS, KeyConstans.IS_GOODS);
                }
                startActivity(intent);
                break;
            case R.id.tv_merchant:
                btnMerchant();
                break;
            case R.id.tv_goods:
                btnGoods();
                break;
            case R.id.rl_seek:
                // Opens or closes the filter popup of the tab now showing. The isXSeekAll value
                // passed to show tells the popup whether that tab's filters are still at their
                // defaults.
                if (!onButtonStatusIsGoods) {
                    if (merSeekPopuwindow != null && merSeekPopuwindow.isShowing()) {
                        merSeekPopuwindow.dismiss();
                    } else {
                        if (merSeekPopuwindow != null) {
                            merSeekPopuwindow.show(tv_merchant, isMerSeekAll());
                        }
                    }
                } else {
                    if (goodsSeekPopuwindow != null && goodsSeekPopuwindow.isShowing()) {
                        goodsSeekPopuwindow.dismiss();
                    } else {
                        if (goodsSeekPopuwindow != null) {
                            goodsSeekPopuwindow.show(tv_goods, isGoodsSeekAll());
                        }
                    }
                }
                break;
            // This link sits in the layout shown when a filtered search returns nothing. It resets
            // that tab's filters and reloads page 1.
            case R.id.tv_reback_all_mer_order:
                loadMerOrdersAll();
                break;
            case R.id.tv_reback_all_goods_order:
                loadGoodsOrdersAll();
                break;
        }
    }

    /**
     * 订单Button状态
     * true:优店
     * false:商户
     */
    private boolean onButtonStatusIsGoods;

    /**
     * Switches to the merchant tab. It closes an open goods popup, swaps the button styles, then
     * re-checks the merchant empty state from rows already loaded, without sending a new request.
     */
    private void btnMerchant() {
        //优店筛选条件弹窗还原
        if (goodsSeekPopuwindow != null && goodsSeekPopuwindow.isShowing()) {
            goodsSeekPopuwindow.dismiss();
        }
        rl_merchant.setVisibility(View.VISIBLE);
        rl_goods.setVisibility(View.GONE);
        // The unselected button gets d61518 text on an outline shape, and the selected one gets
        // white text on a filled shape.
        tv_goods.setTextColor(getResources().getColor(R.color.d61518));
        tv_goods.setBackgroundResource(R.drawable.shape_corners4_stroke_dd4124_right);
        tv_merchant.setTextColor(getResources().getColor(R.color.white));
        tv_merchant.setBackgroundResource(R.drawable.shape_corners4_stroke_solid_dd4124_left);
        seekMerIsLight();
        // The flag has to be set before merchantBgIsEmpty runs, because that method skips the
        // merchant views while the flag is true.
        onButtonStatusIsGoods = false;
        merchantBgIsEmpty();
    }

    private void btnGoods() {
        //商户筛选条件弹窗还原
        if (merSeekPopuwindow != null && merSeekPopuwindow.isShowing()) {
            merSeekPopuwindow.dismiss();
        }
        rl_merchant.setVisibility(View.GONE);
        rl_goods.setVisibility(View.VISIBLE);
        tv_goods.setTextColor(getResources().getColor(R.color.white));
        tv_goods.setBackgroundResource(R.drawable.shape_corners4_stroke_solid_dd4124_right);
        tv_merchant.setTextColor(getResources().getColor(R.color.d61518));
        tv_merchant.setBackgroundResource(R.drawable.shape_corners4_stroke_dd4124_left);
        seekGoodsIsLight();
        // Set before goodsBgIsEmpty runs, because that method updates the goods views only while
        // the flag is true.
        onButtonStatusIsGoods = true;
        goodsBgIsEmpty();
    }

    /**
     * 判断商户背景Adapter数据是否为空
     */
    private void merchantBgIsEmpty() {
        // Runs after each merchant load on either tab but changes the merchant views and search
        // bar only while that tab shows. btnMerchant runs it again when the user switches back.
        if (!onButtonStatusIsGoods) {
            seekMerIsLight();
            if (merOrderList.size() > 0) {
                lins_mer_order_empty.setVisibility(View.GONE);
                UIUtils.removeEmptyView(merchantList, emptyMerchantView);
                // The search bar comes back once rows exist, after a filtered empty result had
                // hidden it.
                rl_search.setVisibility(View.VISIBLE);
            } else {
                seekMerIsEmpty();
            }
        }
        // The goods empty view is removed only while the merchant tab shows; the goods tab keeps
        // its own empty hint.
        if (!onButtonStatusIsGoods) {
            UIUtils.removeEmptyView(goodsList, emptyGoodsView);
        }
    }

    /**
     * 判断优店背景Adapter数据是否为空
     */
    private void goodsBgIsEmpty() {
        // Runs after each goods load but updates the goods hint and search bar only while the
        // goods tab shows. btnGoods repeats it on switch.
        if (onButtonStatusIsGoods) {
            seekGoodsIsLight();
            if (goodsOrderList.size() > 0) {
                lins_goods_order_empty.setVisibility(View.GONE);
                UIUtils.removeEmptyView(goodsList, emptyGoodsView);
                rl_search.setVisibility(View.VISIBLE);
            } else {
                seekGoodsIsEmpty();
            }
        }
        // Likewise, the merchant empty view is removed only while the goods tab shows.
        if (onButtonStatusIsGoods) {
            UIUtils.removeEmptyView(merchantList, emptyMerchantView);
        }

    }

    /**
     * 清除所有筛选条件
     * 重新筛选商户订单
     */
    private void loadMerOrdersAll() {
        // Restores the same values as the field defaults, so isMerSeekAll returns true afterwards
        // and the load leaves the filter label in its plain colour.
        mer_OrderStatus = "0";
        mer_pType = "all";
        mer_mOrderNo = "";
        mer_start_time = "";
        mer_end_time = "";
        loadMerOrders(FLAG_DEFAULT_PAGE);
    }

    /**
     * 清除所有筛选条件
     * 重新筛选优店订单
     */
    private void loadGoodsOrdersAll() {
        // Restores the goods defaults, so isGoodsSeekAll is true again before page 1 reloads.
        goods_OrderStatus = "0";
        goods_pType = "all";
        goods_mOrderNo = "";
        goods_startOrderTime = "";
        goods_endOrderTime = "";
        loadGoodsOrders(FLAG_DEFAULT_PAGE);
    }

    /**
     * 筛选商户是否高亮
     */
    public void seekMerIsLight() {
        // The label uses colour zhi when every filter is at its default and d61518 when any filter
        // differs. Both tabs share tv_seek, so whichever tab calls last sets its colour.
        if (isMerSeekAll()) {
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.zhi));
        } else {
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.d61518));
        }
    }

    /**
     * 筛选优店是否高亮
     */
    public void seekGoodsIsLight() {
        if (isGoodsSeekAll()) {
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.zhi));
        } else {
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.d61518));
        }
    }

    /**
     * 筛选商户是否有数据加载
     */
    public void seekMerIsEmpty() {
        // Handles two empty cases. With no filters and no rows, the list's own placeholder shows
        // and search stays visible. With filters set and no rows, search is hidden and the block
        // with the reset link shows instead.
        if (isMerSeekAll()) {
            //无筛选条件，并且无数据
            UIUtils.addEmptyView(merchantList, mContext, emptyMerchantView);
            rl_search.setVisibility(View.VISIBLE);
            lins_mer_order_empty.setVisibility(View.GONE);
        } else {
            //有筛选条件，但筛选结果无数据
            UIUtils.removeEmptyView(merchantList, emptyMerchantView);
            rl_search.setVisibility(View.GONE);
            lins_mer_order_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 筛选优店是否有数据加载
     */
    public void seekGoodsIsEmpty() {
        // The goods version of the same two empty cases, switching between the list placeholder
        // and lins_goods_order_empty.
        if (isGoodsSeekAll()) {
            //无筛选条件，并且无数据
            UIUtils.addEmptyView(goodsList, mContext, emptyGoodsView);
            rl_search.setVisibility(View.VISIBLE);
            lins_goods_order_empty.setVisibility(View.GONE);
        } else {
            //有筛选条件，但筛选结果无数据
            UIUtils.removeEmptyView(goodsList, emptyGoodsView);
            rl_search.setVisibility(View.GONE);
            lins_goods_order_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断商户订单是否都为默认筛选状态
     */
    public Boolean isMerSeekAll() {
        // Counts as unfiltered only when all five fields equal their defaults. A single differing
        // field, for example only an end time set, counts as filtered.
        if ("0".equals(mer_OrderStatus) && "all".equals(mer_pType) &&
                "".equals(mer_mOrderNo) && "".equals(mer_start_time) &&
                "".equals(mer_end_time)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断优店订单是否都为默认筛选状态
     */
    public Boolean isGoodsSeekAll() {
        // Goods check over the same five kinds of field. Any non-default value makes it false.
        if ("0".equals(goods_OrderStatus) && "all".equals(goods_pType) &&
                "".equals(goods_mOrderNo) && "".equals(goods_startOrderTime) &&
                "".equals(goods_endOrderTime)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        // Reloads the goods list only when shipping was flagged and the goods tab is showing.
        // Otherwise the flag stays set until some goods load succeeds and clears it.
        super.onResume();
        //手动发货生效
        if (UserPersist.getIsSendGoodsSucess() && onButtonStatusIsGoods) {
            //手动发货提交成功且已切换到优店订单界面
            //重新加载优店订单列表
            loadGoodsOrders(FLAG_DEFAULT_PAGE);
        }
    }
}
