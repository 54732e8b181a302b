/*
 * Searches the logged-in user's merchant orders or goods orders by order number and shows the
 * matches in a paged pull-to-refresh list. An intent extra picks the mode once in onCreate; the
 * chosen list is shown and the other is hidden. Submitting the search view stores the words and
 * requests page one through OrderService. Refresh and load-more re-request page one or the next
 * page, and the shared mCurrentPage tells the callback whether to replace or append results,
 * update the empty placeholder, or step the page back on failure. Tapping a row opens the matching
 * detail screen.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsOrderListAdapter;
import com.dortatix.yanzhengqi.adapter.adapternew.MerchantOrderAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.MerOrderModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewGoodsOrderModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MerOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;
import com.dortatix.yanzhengqi.mobles.req.GoodsOrderReq;
import com.dortatix.yanzhengqi.mobles.req.MerchantOrderReq;
import com.dortatix.yanzhengqi.service.OrderService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.ShoppingSearchView;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索订单列表
 */

public class SearchOrderListActivity extends BaseActivity {
    @Bind(R.id.rl_merchant)
    RelativeLayout rl_merchant;
    @Bind(R.id.merchantList)
    XListView merchantList;
    @Bind(R.id.lins_mer_order_empty)
    LinearLayout lins_mer_order_empty;


    @Bind(R.id.rl_goods)
    RelativeLayout rl_goods;
    @Bind(R.id.goodsList)
    XListView goodsList;
    @Bind(R.id.lins_goods_order_empty)
    LinearLayout lins_goods_order_empty;


    @Bind(R.id.search)
    ShoppingSearchView mSearchView;
    /**
     * Only one of the two adapters is created, matching the mode chosen in initAdapter; the other
     * stays null.
     */
    private MerchantOrderAdapter mMerAdapter;
    private GoodsOrderListAdapter mGoodsAdapter;

    /**
     * These lists build up across pages, and each callback hands the same list instance to its
     * adapter.
     */
    private List<MerOrderBean> merOrderList = new ArrayList<MerOrderBean>();
    private List<NewGoodsOrderBean> goodsOrderList = new ArrayList<NewGoodsOrderBean>();
    private Activity mContext;
    /**
     * Mode key from the intent: the value "isMerChant" selects merchant orders, and any other
     * value selects goods orders.
     */
    private String mIsMerGoods;
    /**
     * Last accepted search text. It starts empty, and while it is empty the refresh and load-more
     * handlers send no request.
     */
    private String mSearchWords = "";
    /**
     * Page number kept as a string and used by both modes. For example, load-more turns "2" into a
     * request for 3.
     */
    private String mCurrentPage = "1";

    /**
     * Formats the time of the last pull-to-refresh for the list's refresh label.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");
    //搜索商家
    private String mer_OrderStatus = "0";
    /**
     * Sent unchanged with each merchant search as pType, while the status above is sent as
     * payType.
     */
    private String mer_pType = "all";
    private String mer_mOrderNo = "";
    private String mer_start_time = "";
    private String mer_end_time = "";

    //搜索商品
    private String goods_OrderStatus = "0";
    /**
     * Goods searches swap these roles: goods_pType is sent as payType, and the status above is
     * sent as orderStatus.
     */
    private String goods_pType = "all";
    private String goods_mOrderNo = "";
    private String goods_startOrderTime = "";
    private String goods_endOrderTime = "";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_order);
        // Binding has to follow setContentView so the binder can find the views in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        // When this activity runs inside a parent activity, the dialogs, adapters and detail
        // intents use the parent as their context.
        if (getParent() != null) {
            mContext = getParent();
        }
        mIsMerGoods = getIntent().getStringExtra("isMerOrGoods");
        mSearchView.setSearchViewListener(searchTextListener);
        mSearchView.setSearchCloseListener(searchCloseListener);
        mSearchView.setQueryHint("请输入订单号");
        mSearchView.setQueryBackground(R.drawable.bg_search_edittext_gray);
        mSearchView.clearFocus();
        // initAdapter reads mIsMerGoods, so it has to come after the extra is read.
        initAdapter();
    }

    /**
     * 初始化商家/商品适配器
     */
    private void initAdapter() {
        // Merchant mode turns on both pull gestures, while the goods branch below turns on only
        // load-more.
        if (mIsMerGoods.equals("isMerChant")) {
            rl_merchant.setVisibility(View.VISIBLE);
            rl_goods.setVisibility(View.GONE);
            merchantList.setPullLoadEnable(true);
            merchantList.setPullRefreshEnable(true);
            // The listener fields are initialised when the object is constructed, before onCreate,
            // so they are already set when handed to the list here.
            mMerAdapter = new MerchantOrderAdapter(mContext);
            merchantList.setAdapter(mMerAdapter);
            merchantList.setXListViewListener(xlistViewListener);
            merchantList.setOnItemClickListener(xMerItemListner);
        } else {
            rl_merchant.setVisibility(View.GONE);
            rl_goods.setVisibility(View.VISIBLE);
            goodsList.setPullLoadEnable(true);
            mGoodsAdapter = new GoodsOrderListAdapter(mContext);
            goodsList.setAdapter(mGoodsAdapter);
            goodsList.setXListViewListener(xgoodsListViewListener);
            goodsList.setOnItemClickListener(xgoodsItemListner);
        }
    }

    /**
     * 搜索商家订单
     */
    private void loadMerOrders(String cuuentPage) {
        // The page is recorded before the request so the callback can tell a first page (clear)
        // from a later one (append). No request is sent while the search words are empty, and
        // every caller checks them first.
        DialogUtil.showProgressDialog(mContext);
        mCurrentPage = cuuentPage;
        if (Utils.notEmpty(mSearchWords)) {
            MerchantOrderReq merchantOrderReq = new MerchantOrderReq();
            merchantOrderReq.userId = UserPersist.getUserBean().checkUid;
            merchantOrderReq.pageNo = cuuentPage;
            merchantOrderReq.merchantId = UserPersist.getUserBean().merId;
            merchantOrderReq.orderNo = mSearchWords;
            // The merchant request sets no page size, whereas the goods request below asks for 10
            // per page.
            merchantOrderReq.payType = mer_OrderStatus;
            merchantOrderReq.pType = mer_pType;
            OrderService.getInstance().merchantOrderList(mContext, merchantOrderReq, merchantOrderCallback);
        }
    }

    /**
     * 搜索商品订单
     */
    private void loadGoodsOrders(String cuuentPage) {
        DialogUtil.showProgressDialog(mContext);
        mCurrentPage = cuuentPage;
        if (Utils.notEmpty(mSearchWords)) {
            GoodsOrderReq goodsOrderReq = new GoodsOrderReq();
            goodsOrderReq.merId = UserPersist.getUserBean().merId;
            goodsOrderReq.orderNo = mSearchWords;
            goodsOrderReq.payType = goods_pType;
            goodsOrderReq.orderStatus = goods_OrderStatus;
            goodsOrderReq.pageNo = cuuentPage;
            goodsOrderReq.pageSize = "10";
            OrderService.getInstance().goodsOrderList(mContext, goodsOrderReq, goodsOrderCallback);
        }
    }

    /**
     * 商品从搜索界面进入商品订单详情界面
     */
    private AdapterView.OnItemClickListener xgoodsItemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the list's own adapter at the clicked position. If it is null or
            // has no order number, the detail screen still opens, just without the orderOid extra.
            Intent intent = new Intent(mContext, GoodsOrderDetailActivity.class);
            NewGoodsOrderBean goodsOrderInfo = (NewGoodsOrderBean) parent.getAdapter().getItem(position);
            if (goodsOrderInfo != null && Utils.notEmpty(goodsOrderInfo.getOrderNo())) {
                intent.putExtra("orderOid", goodsOrderInfo.getOrderNo());
            }
            startActivity(intent);
        }
    };

    /**
     * 商家从搜索界面进入商家详情界面
     */
    private AdapterView.OnItemClickListener xMerItemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The detail screen always gets merchant_detail_from set to "from_order", and recordId
            // is added only when the tapped item has one.
            Intent intent = new Intent(mContext, MerchantDetailActivity.class);
            MerOrderBean merOrderBean = (MerOrderBean) parent.getAdapter().getItem(position);
            if (merOrderBean != null && Utils.notEmpty(merOrderBean.getRecordId())) {
                intent.putExtra("recordId", merOrderBean.getRecordId());
            }
            intent.putExtra("merchant_detail_from", "from_order");
            startActivity(intent);
        }
    };

    /**
     * 取消输入框，并退出当前界面
     */
    ShoppingSearchView.SearchCloseListener searchCloseListener = new ShoppingSearchView.SearchCloseListener() {
        @Override
        public void onClose() {
            finish();
        }
    };

    /**
     * 点击搜索按钮时, xListView 刷新
     */
    ShoppingSearchView.SearchViewListener searchTextListener = new ShoppingSearchView.SearchViewListener() {

        // Typing suggestions are ignored; only a submitted search triggers a request.
        @Override
        public void onRefreshAutoComplete(String str) {
        }

        @Override
        public void onSearch(String str) {
            // A new search always asks for page one, so the callback drops the previous results.
            // Empty input keeps the earlier words and only shows a toast.
            if (Utils.notEmpty(str)) {
                mSearchWords = str;
                if (mIsMerGoods.equals("isMerChant")) {
                    loadMerOrders("1");
                } else {
                    loadGoodsOrders("1");
                }
                mSearchView.clearFocus();
            } else {
                MyToast.show("搜索内容不能为空");
            }
        }
    };
    /**
     * Label handed to the list each time loading ends. It keeps this initial text until the first
     * pull-to-refresh that sends a request.
     */
    private String refreshTime = "还未刷新...";

    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Before any search, a pull only stops the list's loading state through onMerLoad,
            // without sending a request.
            if (Utils.notEmpty(mSearchWords)) {
                Date curDate = new Date(System.currentTimeMillis());
                refreshTime = formatter.format(curDate);
                loadMerOrders("1");
            } else {
                onMerLoad();
            }
        }

        @Override
        public void onLoadMore() {
            if (Utils.notEmpty(mSearchWords)) {
                // The next page is derived from the page last requested. For example, after pages
                // 1 and 2, mCurrentPage is "2" and page 3 is requested.
                int page = Integer.valueOf(mCurrentPage) + 1;
                loadMerOrders(page + "");
            } else {
                onMerLoad();
            }
        }
    };

    /**
     * Goods counterpart of the merchant listener, with the same page handling and the same
     * handling of an empty search.
     */
    XListView.IXListViewListener xgoodsListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            if (Utils.notEmpty(mSearchWords)) {
                Date curDate = new Date(System.currentTimeMillis());
                refreshTime = formatter.format(curDate);
                loadGoodsOrders("1");
            } else {
                onGoodsLoad();
            }
        }

        @Override
        public void onLoadMore() {
            if (Utils.notEmpty(mSearchWords)) {
                int page = Integer.valueOf(mCurrentPage) + 1;
                loadGoodsOrders(page + "");
            } else {
                onGoodsLoad();
            }
        }
    };

    /**
     * Called only after a successful merchant result, so the placeholder reflects the merged list:
     * zero orders shows it, and one or more hides it.
     */
    private void merchantBgIsEmpty() {
        if (merOrderList.size() > 0) {
            lins_mer_order_empty.setVisibility(View.GONE);
        } else {
            lins_mer_order_empty.setVisibility(View.VISIBLE);
        }
    }

    private void goodsBgIsEmpty() {
        if (goodsOrderList.size() > 0) {
            lins_goods_order_empty.setVisibility(View.GONE);
        } else {
            lins_goods_order_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends both the refresh and the load-more state, whichever is active, and updates the refresh
     * label.
     */
    private void onMerLoad() {
        if (merchantList != null) {
            merchantList.stopRefresh();
            merchantList.stopLoadMore();
            merchantList.setRefreshTime(refreshTime);
        }
    }

    private void onGoodsLoad() {
        if (goodsList != null) {
            goodsList.stopRefresh();
            goodsList.stopLoadMore();
            goodsList.setRefreshTime(refreshTime);
        }
    }

    private ModelBase.OnResult merchantOrderCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // The dialog and the loading state end before the result is checked, so they also end
            // on failure.
            DialogUtil.cancelProgressDialog();
            onMerLoad();
            if (model.isSuccess()) {
                MerOrderModel merOrderModel = (MerOrderModel) model;
                // Page "1" means a new search or a refresh, so earlier results are dropped before
                // this page is added; later pages are appended.
                if (mCurrentPage.equals("1")) {
                    merOrderList.clear();
                }
                if (merOrderModel != null && merOrderModel.getData() != null) {
                    if (merOrderModel.getData().size() > 0) {
                        merOrderList.addAll(merOrderModel.getData());
                    }
                }
                // The adapter receives the same list each time, now holding every page loaded so
                // far.
                mMerAdapter.setData(merOrderList);
                merchantBgIsEmpty();
            } else {
                // On failure the list and empty view stay as before; a failed load-more steps the
                // page back so it is asked again, and the message is shown.
                if (!mCurrentPage.equals("1")) {
                    mCurrentPage = Integer.valueOf(mCurrentPage) - 1 + "";
                }
                MyToast.show(model.resultMsg);
            }
        }
    };

    private ModelBase.OnResult goodsOrderCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            onGoodsLoad();
            if (model.isSuccess()) {
                // Unlike the merchant callback, a failed goods request shows no message; it only
                // ends the dialog and the loading state and steps a failed load-more's page back.
                if (mCurrentPage.equals("1")) {
                    goodsOrderList.clear();
                }
                NewGoodsOrderModel newGoodsOrderModel = (NewGoodsOrderModel) model;
                if (newGoodsOrderModel != null && newGoodsOrderModel.getData() != null) {
                    // Goods results sit one level deeper than merchant results. A missing or empty
                    // list adds nothing, but the adapter and the placeholder are still updated.
                    if (newGoodsOrderModel.getData().getGoodsOrderList() != null && newGoodsOrderModel.getData().getGoodsOrderList().size() > 0) {
                        List<NewGoodsOrderBean> orderList = newGoodsOrderModel.getData().getGoodsOrderList();
                        goodsOrderList.addAll(orderList);
                    }
                }
                mGoodsAdapter.setData(goodsOrderList);
                goodsBgIsEmpty();
            } else if (!mCurrentPage.equals("1")) {
                // For example, a failed request for page "3" leaves mCurrentPage at "2", so the
                // next load-more asks for page 3 again. A failed page "1" leaves it unchanged.
                mCurrentPage = Integer.valueOf(mCurrentPage) - 1 + "";
            }
        }
    };
}
