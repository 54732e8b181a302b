/*
 * Lists electronic tickets a page at a time in an XListView, with pull to refresh, pull to load
 * more, and a search button that opens SearchExchangeCodeActivity. loadPiaoTicket records the
 * requested page in currentPage and asks GoodsNewService for it. The shared callback reads
 * currentPage to decide whether to replace or extend mPrivileges, then hands that list to the
 * adapter and shows or hides the empty view.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.AdapterPiaoTicket;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GoodsPiaoTicketModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.GoodsPiaoTicketBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.UIUtils;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 电子票列表
 */
public class PiaoTicketActivity extends BaseActivity {

    @Bind(R.id.list)
    XListView mListView;
    @Bind(R.id.titlebar)
    TitleBarView titlebar;

    private AdapterPiaoTicket mAdapter;
    private PiaoTicketActivity mContext;
    private View emptyView;
    /**
     * Page number of the last request, kept as a string because it is passed to the service and
     * compared as one; "1" means a fresh list.
     */
    private String currentPage = "1";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_piao_ticket);
        ButterKnife.bind(this);
        mContext = this;
        initPre();
        initTitleBar();
        initAdapter();
        loadPiaoTicket("1");
    }

    private void initAdapter() {
        mAdapter = new AdapterPiaoTicket(this);
        mListView.setAdapter(mAdapter);
        // Turns on the load-more footer; its callback is onLoadMore below.
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(xlistViewListener);
        mListView.setOnItemClickListener(itemClickListener);
        // The empty view made here is kept so the callback can take it off or put it back as the
        // list fills or empties.
        emptyView = UIUtils.addEmptyView(mListView, mContext, null);
    }

    private void initPre() {

    }

    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh always goes back to page 1, which makes the callback clear the list before
            // adding results.
            loadPiaoTicket("1");
        }

        @Override
        public void onLoadMore() {
            // The next page is derived from the last requested one: after page 3 it asks for page
            // 4. A failed load-more steps currentPage back in the callback, so it is asked again.
            int page = Integer.valueOf(currentPage) + 1;
            loadPiaoTicket("" + page);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    private void initTitleBar() {
        titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.setTitle("兑换记录");
        titlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadPiaoTicket(String page) {
        LogUtils.e("page===" + page);
        // Set before the request so the callback, which gets no page argument, knows which page it
        // is answering.
        currentPage = page;
        DialogUtil.showProgressDialog(mContext);
        GoodsNewService.getInstance().getPiaoTicket(mContext, "", currentPage, callback);
    }

    /**
     * All rows loaded so far: page 1 results replace it, later pages are appended, and the adapter
     * is given this same list each time.
     */
    private List<GoodsPiaoTicketBean> mPrivileges = new ArrayList<GoodsPiaoTicketBean>();
    private ModelBase.OnResult callback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            // Stops both the refresh header and the load-more footer on every result, so neither
            // spinner stays open after an error.
            onLoad();
            if (model.isSuccess()) {
                GoodsPiaoTicketModel goodsPiaoTicketModel = (GoodsPiaoTicketModel) model;
                List<GoodsPiaoTicketBean> ticketBeen = goodsPiaoTicketModel.getData();
                if (currentPage.equals("1")) {
                    mPrivileges.clear();
                }
                if (ticketBeen != null && ticketBeen.size() > 0) {
                    mPrivileges.addAll(ticketBeen);
                }
                mAdapter.setData(mPrivileges);
                // The empty view follows the whole list, not the last page: an empty page 4 after
                // three full pages keeps the empty view off.
                if (mPrivileges.size() > 0) {
                    UIUtils.removeEmptyView(mListView, emptyView);
                } else {
                    UIUtils.addEmptyView(mListView, mContext, emptyView);
                }

            } else {
                // A failed page 4 sets currentPage back to "3", so the next load more requests
                // page 4 again; a failed page 1 stays at "1".
                if (!currentPage.equals("1")) {
                    currentPage = Integer.valueOf(currentPage) - 1 + "";
                }
                MyToast.show(model.resultMsg);
            }
        }
    };

    /**
     * 停止刷新，重置时间
     */
    private void onLoad() {
        // Skips the reset when the list field is null, as it is after unbinding.
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime("刚刚");
        }
    }

    @OnClick(R.id.rl_search)
    public void gotoSearchPiao() {
        Intent intent = new Intent(this, SearchExchangeCodeActivity.class);
        startActivity(intent);
    }
}
