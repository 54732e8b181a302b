/*
 * Shows a paged list of settlement documents for one settlement period, passed in by the launching
 * screen, with a summary header above the rows. onCreate reads the period from the intent, builds
 * the header and list, and then fetches page 1 of channel "1". The header's channel switch,
 * pull-to-refresh and load-more all go through loadData, and its single callback either replaces
 * or extends newSettleDocBeanList. mCurrentPage is the shared state: loadData sets it before each
 * request, and the callback reads it to choose between clearing and appending. Tapping a row opens
 * a goods or merchant detail screen, and the title bar's right button requests a bill download and
 * opens the result.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.oldpackage.ActivityDownLoadBill;
import com.dortatix.yanzhengqi.adapter.adapternew.SettleAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.interfac.SettleDocChange;
import com.dortatix.yanzhengqi.mobles.DownLoadBillModel;
import com.dortatix.yanzhengqi.mobles.GetAdvanceReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewSettleDocModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.DownLoadBillBean;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleDocBean;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;
import com.dortatix.yanzhengqi.mobles.req.SettleDocReq;
import com.dortatix.yanzhengqi.service.SettleService;
import com.dortatix.yanzhengqi.service.WithDrawService;
import com.dortatix.yanzhengqi.utils.Constansfig;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.UIUtils;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.SettleInfoView;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class SettleDocActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.mylist)
    XListView mylist;

    private SettleDocActivity mContext;
    private SettleInfoView mSettleInfoView;
    private SettleAdapter settleAdapter;
    /**
     * Channel used by refresh and load-more. It starts at "1" and changes only when the header
     * reports a channel switch.
     */
    private String settleChannel = "1";
    /**
     * Page most recently requested, held as text. It is set in loadData before the request goes
     * out, so the callback sees the page being answered.
     */
    private String mCurrentPage="1";
    /**
     * Collects rows across pages and is cleared only for a first-page response.
     */
    private   List<NewSettleDocBean> newSettleDocBeanList = new ArrayList<>();
    /**
     * Period bounds copied from the intent bean. They stay null when no bean was passed and are
     * sent unchanged in both the list request and the bill request.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, and ButterKnife.bind comes after
        // it so the bound views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settle_doc);
        mContext=this;
        ButterKnife.bind(this);
        // initData adds the header to the list before initAdapter sets the adapter.
        initTitle();
        initData();
        initAdapter();
        // The first load uses channel "1" and page 1, matching the field defaults.
        loadData("1","1");
    }

    private void initTitle() {
        mTitlebar.setTitle("结算单");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Whether this button is visible is decided in initData from the payment status.
        mTitlebar.setRightBtnTitle("下载账单");
        mTitlebar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downBill();
            }
        });

    }

    private void downBill(){
        // downloadBillCallback dismisses this dialog on every outcome.
        DialogUtil.showProgressDialog(mContext);
        GetAdvanceReq getAdvance=new GetAdvanceReq();
        getAdvance.merchantId= UserPersist.getUserBean().merId;
        // Uses the period taken from the intent, which is null when none was passed.
        getAdvance.start=startTime;
        getAdvance.end=endTime;
        WithDrawService.getInstance().getDownLoadBill(mContext, getAdvance,downloadBillCallback);
    }
    private void initAdapter() {
        settleAdapter = new SettleAdapter(mContext);
        mylist.setAdapter(settleAdapter);
        mylist.setPullLoadEnable(true);
        mylist.setPullRefreshEnable(true);
        mylist.setXListViewListener(xlistViewListener);
        // The returned empty view is kept so the callback can remove or re-add that same view.
        emptyView= UIUtils.addEmptyView(mylist,mContext,null);
        mylist.setOnItemClickListener(xItemListner);
    }

    private void initData() {
        // The bean may be absent. In that case the header gets no info, and the right button keeps
        // its visibility from the layout.
        NewSettleOrderBean settleOrderBean=(NewSettleOrderBean)getIntent().getSerializableExtra("NewSettleOrderBean");
        mSettleInfoView = new SettleInfoView(mContext);
        mylist.addHeaderView(mSettleInfoView, null, true);
        if (settleOrderBean!=null){
            startTime = settleOrderBean.getStartDate();
            endTime = settleOrderBean.getEndDate();
            mSettleInfoView.setSettleInfo(settleOrderBean);
            // Download is offered only when the payment status is "1". Any other value, including
            // null, hides the button.
            if (Utils.notEmpty(settleOrderBean.getPaymentStatus())&&"1".equals(settleOrderBean.getPaymentStatus())){
                mTitlebar.setRightBtnVisiable(View.VISIBLE);
            }else {
                mTitlebar.setRightBtnVisiable(View.GONE);
            }
        }

        // loadData sends its code argument rather than the field, so updating settleChannel after
        // the call does not change this request.
        mSettleInfoView.getSettleClick(new SettleDocChange() {
            @Override
            public void setSettleChange(String code) {
                loadData(code, "1");
                settleChannel = code;
            }
        });
    }

    /**
     * The parameter shadows the settleChannel field, and only this argument goes into the request.
     * The page size is fixed at 10.
     */
    private void loadData(String settleChannel, String page) {
        DialogUtil.showProgressDialog(mContext);
        mCurrentPage = page;
        SettleDocReq settleDocReq=new SettleDocReq();
        settleDocReq.merchantId=UserPersist.getUserBean().merId;
        settleDocReq.start=startTime;
        settleDocReq.end=endTime;
        settleDocReq.settleChannel=settleChannel;
        settleDocReq.pageNo=page;
        settleDocReq.size="10";
        SettleService.getInstance().getSettleByChannel(mContext, settleDocReq,
                settleChannelCallbak);

    }
    private View emptyView;

    private ModelBase.OnResult settleChannelCallbak = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // onLoad runs on every outcome, so the pull header and footer stop spinning even when
            // the request fails.
            onLoad();
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                NewSettleDocModel settleDocModel = (NewSettleDocModel) model;
                // A first-page result replaces the list, and later pages are appended.
                if(mCurrentPage=="1"){//第一页
                    newSettleDocBeanList.clear();
                }
                // A missing or empty page adds nothing, so a load-more past the last page leaves
                // the list as it was.
                if(settleDocModel != null && settleDocModel.getData()  != null && settleDocModel.getData().size() > 0){
                    newSettleDocBeanList.addAll(settleDocModel.getData());
                }
                // The empty view appears only when the combined list is empty.
                if (newSettleDocBeanList.size()>0) {
                    settleAdapter.setData(newSettleDocBeanList);
                    UIUtils.removeEmptyView(mylist,emptyView);
                } else {
                    UIUtils.addEmptyView(mylist,mContext,emptyView);
                }
            } else {
                // A failed load-more steps the page back, so the next load-more asks for it again.
                if (mCurrentPage != "1") {
                    // For example, if the request for page 3 fails, mCurrentPage goes back to "2",
                    // and the next load-more asks for page 3 again.
                    mCurrentPage = Integer.valueOf(mCurrentPage) - 1 + "";
                }
                MyToast.show(model.resultMsg);
            }
        }
    };
    /**
     * Label shown by onLoad. It holds a placeholder until the first pull-to-refresh.
     */
    private String refreshTime = "还未刷新...";
    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            refreshTime = Utils.getReshTime();
            loadData(settleChannel, "1");
        }

        @Override
        public void onLoadMore() {
            // mCurrentPage is only ever set from loadData's page argument or stepped back from it,
            // so it holds a number here.
            int page=Integer.valueOf(mCurrentPage);
            page++;
            loadData(settleChannel, page + "");
        }
    };
    /**
     * Called from the list callback. The null check covers a list that is no longer bound.
     */
    private void onLoad() {
        if (mylist != null) {
            mylist.stopRefresh();
            mylist.stopLoadMore();
            mylist.setRefreshTime(refreshTime);
        }
    }
    private AdapterView.OnItemClickListener xItemListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position counts the header row, so the item comes from the parent's adapter, which
            // wraps the header. A tap on the header yields null because it was added with null
            // data.
            NewSettleDocBean settleDetail= (NewSettleDocBean) parent.getAdapter().getItem(position);
            Intent intent;
            if (settleDetail!= null) {
                // orderType "2" opens the goods detail. Any other value, including null, opens the
                // merchant detail.
                if(Utils.notEmpty(settleDetail.getOrderType())&&"2".equals(settleDetail.getOrderType())) {//1 商户单,2 商品单
                     intent = new Intent(SettleDocActivity.this.mContext, SettleGoodsDetailActivity.class);
                }else{
                     intent = new Intent(SettleDocActivity.this.mContext, SettleMerchantDetailActivity.class);
                }
                // Each extra is added only when it is non-empty, so the detail screen may receive
                // neither.
                if (settleDetail != null && Utils.notEmpty(settleDetail.getOrderNo())) {//判断字段有没有空
                        intent.putExtra("orderOid", settleDetail.getOrderNo());
                    }
                if (settleDetail != null && Utils.notEmpty(settleDetail.getPayType())) {//判断字段有没有空
                        intent.putExtra("payType", settleDetail.getPayType());
                    }
                    startActivity(intent);
            }
        }
    };





    /**
     * On success Constansfig.WITHDRAW is cleared. DOWNLOAD_BILL keeps accImg only when it is
     * non-empty and is reset to null on each failure path.
     */
    ModelBase.OnResult downloadBillCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                DownLoadBillModel downLoadBillModel = (DownLoadBillModel) model;
                Constansfig.WITHDRAW = false;
                if (downLoadBillModel != null && downLoadBillModel.data != null){
                    DownLoadBillBean loadBillBean  = downLoadBillModel.data;
                    if (TextUtils.isEmpty(loadBillBean.accImg)){
                        Constansfig.DOWNLOAD_BILL = null;
                        MyToast.show("下载失败，请稍后重试",mContext);
                    }else {
                        Constansfig.DOWNLOAD_BILL = loadBillBean.accImg;
                        Intent intent = new Intent(SettleDocActivity.this.mContext, ActivityDownLoadBill.class);
                        // The same value is stored in the static field and also passed as an
                        // intent extra.
                        intent.putExtra("DOWNLOAD_BILL",Constansfig.DOWNLOAD_BILL);
                        SettleDocActivity.this.mContext.startActivity(intent);
                    }
                }else {
                    Constansfig.DOWNLOAD_BILL = null;
                    MyToast.show("下载失败，请稍后重试",mContext);
                }
            } else {
                Constansfig.DOWNLOAD_BILL = null;
                MyToast.show(model.resultMsg,mContext);
            }
        }
    };
}
