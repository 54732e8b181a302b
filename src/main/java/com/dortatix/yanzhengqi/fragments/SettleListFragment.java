/*
 * Lists settlement orders for the stored merchant and user, ten per page. Page numbers are kept as
 * strings in settle_cuuentPage. A popup filter supplies the payment status and the start and end
 * times. Every load, whether from first show, pull-to-refresh, load-more, the filter or the reset
 * action, goes through loadSettleOrders, which records the page before sending. The shared
 * callback then clears the list when that page is "1" and appends otherwise. An empty result shows
 * either an empty view inside the list, when no filter is set, or a separate empty layout, when a
 * filter is active. The filter label's color also tracks whether a filter is set.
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
import com.dortatix.yanzhengqi.activity.newpackage.SettleDocActivity;
import com.dortatix.yanzhengqi.adapter.adapternew.SettleOrderListAdapter;
import com.dortatix.yanzhengqi.interfac.SettleSeekInterface;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewSettleModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;
import com.dortatix.yanzhengqi.mobles.req.SettleReq;
import com.dortatix.yanzhengqi.service.SettleService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.UIUtils;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;
import com.dortatix.yanzhengqi.view.XListView;
import com.dortatix.yanzhengqi.view.popuwindow.SettleSeekPopuwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class SettleListFragment extends LazyFragment implements View.OnClickListener {
    private RelativeLayout rl_title;
    private RelativeLayout rl_seek;
    private TextView tv_seek;
    private LinearLayout lins_settle_empty;
    private TextView tv_reback_all_settle;
    private XListView settleList;
    /**
     * Set by loadSettleOrders before each request and read by the callback. It always holds a
     * decimal number, so onLoadMore can parse it.
     */
    private String settle_cuuentPage = "1";
    private List<NewSettleOrderBean> settleOrderList = new ArrayList<>();
    private SettleOrderListAdapter mSettleAdapter;
    private boolean isPrepared = true;
    private SettleSeekPopuwindow settleSeekPopuwindow;
    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");
    /**
     * "0" together with two empty times is the unfiltered state, as tested by isSettleSeekAll.
     */
    private String paymentStatus = "0";
    private String settle_startOrderTime = "";
    private String settle_endOrderTime = "";
    private CustomCategoryTabView mcategoryTabView;
    private Activity mContext;
    private View emptySettleView;

    public SettleListFragment() {
    }

    @SuppressLint("ValidFragment")
    public SettleListFragment(CustomCategoryTabView mCategoryTabView) {
        this.mcategoryTabView = mCategoryTabView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settle,null);
        lazyLoad();
        // The order matters: views are bound before listeners and the adapter use them. The first
        // request is sent with the default filter before the popup exists, because the popup is
        // only needed once the filter button is tapped.
        initView(view);
        initClick();
        initAdapter();
        initLoadData();
        initPopuWindow();
        return view;
    }

    private void initView(View view) {
        rl_title  = (RelativeLayout) view.findViewById(R.id.rl_title);
        lins_settle_empty = (LinearLayout) view.findViewById(R.id.lins_settle_empty);
        tv_reback_all_settle = (TextView) view.findViewById(R.id.tv_reback_all_settle);
        lins_settle_empty.setVisibility(View.GONE);
        rl_seek = (RelativeLayout) view.findViewById(R.id.rl_seek);
        tv_seek  = (TextView) view.findViewById(R.id.tv_seek);
        settleList = (XListView) view.findViewById(R.id.settleList);
    }
    private void initClick() {
        rl_seek.setOnClickListener(this);
        tv_reback_all_settle.setOnClickListener(this);
    }
    /**
     * 初始化适配器
     */
    private void initAdapter() {
        settleList.setPullLoadEnable(true);
        mSettleAdapter = new SettleOrderListAdapter(mContext);
        settleList.setAdapter(mSettleAdapter);
        settleList.setXListViewListener(xsettleListViewListener);
        settleList.setOnItemClickListener(xsettleItemListner);
        // Keeps the empty view that UIUtils returns, so later add and remove calls reuse the same
        // view.
        emptySettleView = UIUtils.addEmptyView(settleList, mContext, null);

    }
    /**
     * 初始化pop
     */
    private void initPopuWindow() {
        settleSeekPopuwindow = new SettleSeekPopuwindow(mContext);
        settleSeekPopuwindow.getSettleSeek(new SettleSeekInterface() {
            // The popup hands back all three filter values together; they replace the current
            // ones, and the list reloads from page "1".
            @Override public void getSettleSeek(String settleStatus, String start_time, String end_time) {
                paymentStatus = settleStatus;
                settle_startOrderTime = start_time;
                settle_endOrderTime = end_time;
                settleSeekPopuwindow.dismiss();
                loadSettleOrders("1");
            }
        });
        settleSeekPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Recolors the filter label however the popup closes, whether by selection, a second
            // tap or dismissal.
            @Override public void onDismiss() {
                seekSettleIsLight();
            }
        });
    }

    /**
     * 设置筛选的状态
     */
    private void seekSettleIsLight() {
        // One color marks the unfiltered state and the other marks any active filter.
        if(isSettleSeekAll()){
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.zhi));
        }else{
            tv_seek.setTextColor(mContext.getResources().getColor(R.color.d61518));
        }
    }
    /**
     * 初始化加载网络数据
     */
    private void initLoadData() {
        loadSettleOrders("1");
    }
    /**
     * 下拉刷新时间
     */
    private String refreshTime = "还未刷新...";
    /**
     * 结算列表加载更多的监听
     */
    XListView.IXListViewListener xsettleListViewListener = new XListView.IXListViewListener() {
        // Refresh keeps the current filter and only restarts at page "1".
        @Override public void onRefresh() {
            Date curDate = new Date(System.currentTimeMillis());
            refreshTime = formatter.format(curDate);
            loadSettleOrders("1");
        }

        // The next page is one past the last page requested, e.g. "3" becomes "4". The page is
        // stored before the response; a failed load-more steps it back in the callback.
        @Override public void onLoadMore() {
            int page = Integer.valueOf(settle_cuuentPage);
            page++;
            loadSettleOrders(page + "");
        }
    };

    /**
     * 结算列表点击监听
     */
    private AdapterView.OnItemClickListener xsettleItemListner = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(mContext,SettleDocActivity.class);
            // The row comes from the list's adapter. Passing it as an extra requires
            // NewSettleOrderBean to be Serializable or Parcelable.
            NewSettleOrderBean settleInfo = (NewSettleOrderBean) parent.getAdapter().getItem(position);
            if (settleInfo != null) {
                intent.putExtra("NewSettleOrderBean",settleInfo);
                startActivity(intent);
            }
        }
    };

    private ModelBase.OnResult settleOrderCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            onSettleLoad();
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                NewSettleModel newSettleModel = (NewSettleModel) model;
                // The page recorded when the request was sent decides between replacing the list
                // and appending to it.
                if (settle_cuuentPage.equals("1")) {
                    settleOrderList.clear();
                }
                if (newSettleModel != null && newSettleModel.getData() != null && newSettleModel.getData().size() > 0) {
                    settleOrderList.addAll(newSettleModel.getData());
                }
                // The adapter always gets the accumulated list, and the empty-state choice is made
                // from its size afterwards.
                mSettleAdapter.setData(settleOrderList);
                if (settleOrderList != null && settleOrderList.size()>0) {
                    UIUtils.removeEmptyView(settleList, emptySettleView);
                    lins_settle_empty.setVisibility(View.GONE);
                    seekSettleIsLight();
                } else {
                    // An empty result, including an empty load-more past the end, goes through the
                    // empty-state logic.
                    seekSettleIsEmpty();
                }
            }
            else {
                // A failed first page keeps "1", and the list shown stays unchanged. A failed
                // later page drops back one, for example from "4" to "3", so the next load-more
                // asks for "4" again.
                if (!settle_cuuentPage.equals("1")) {
                    settle_cuuentPage = (Integer.valueOf(settle_cuuentPage) - 1) + "";
                }
                MyToast.show(model.resultMsg);
            }
        }
    };


    private void loadSettleOrders(String cuuentPage) {
        DialogUtil.showProgressDialog(mContext);
        // The page is stored before the response arrives, because the callback reads it to choose
        // between clearing and appending.
        settle_cuuentPage = cuuentPage;
        SettleReq settleReq = new SettleReq();
        // Both ids come from the stored user; the server filters by them along with the times and
        // payment status.
        settleReq.merchantId = UserPersist.getUserBean().merId;
        settleReq.userId = UserPersist.getUserBean().checkUid;
        settleReq.start = settle_startOrderTime;
        settleReq.end = settle_endOrderTime;
        settleReq.paymentStatus = paymentStatus;
        settleReq.pageNo = cuuentPage;
        // Fixed page size; onLoadMore assumes numbered pages of this size.
        settleReq.size = "10";
        SettleService.getInstance().settleOrderList(mContext,settleReq,settleOrderCallback);

    }
    /**
     * 停止刷新停止加载更多
     */
    private void onSettleLoad() {
        if (settleList != null) {
            settleList.stopRefresh();
            settleList.stopLoadMore();
            settleList.setRefreshTime(refreshTime);

        }
    }
    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible=="+isVisible+" isPrepared=="+isPrepared);
        if (isPrepared && !isVisible) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_seek:
            // The button toggles the popup. isSettleSeekAll is passed to show, telling it whether
            // the filter is in the default state.
            if(settleSeekPopuwindow != null && settleSeekPopuwindow.isShowing()){
                settleSeekPopuwindow.dismiss();
            }else{
                if(settleSeekPopuwindow!=null){
                    settleSeekPopuwindow.show(rl_title,isSettleSeekAll());
                }
            }
            break;
        case  R.id.tv_reback_all_settle:
            // 筛选变成全部
            loadSettleOrdersAll();
            break;
        }
    }

    /**
     * Restores the three default filter values, so isSettleSeekAll becomes true, and reloads from
     * page "1".
     */
    private void loadSettleOrdersAll() {
        paymentStatus = "0";
        settle_startOrderTime = "";
        settle_endOrderTime = "";
        loadSettleOrders("1");
    }

    /**
     * Recolors the label, then picks the empty display. Unfiltered shows the in-list empty view
     * and hides lins_settle_empty. Filtered does the reverse, leaving tv_reback_all_settle, which
     * is wired to reset the filter.
     */
    public void seekSettleIsEmpty() {
        seekSettleIsLight();
        if(isSettleSeekAll())
        {
            UIUtils.addEmptyView(settleList, mContext, emptySettleView);
            lins_settle_empty.setVisibility(View.GONE);
        }else{
            UIUtils.removeEmptyView(settleList, emptySettleView);
            lins_settle_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the status is "0" and both times are empty; setting any one of them counts as
     * filtered.
     */
    public Boolean isSettleSeekAll() {
        return "0".equals(paymentStatus)&&"".equals(settle_startOrderTime)&&"".equals(settle_endOrderTime);

    }

}
