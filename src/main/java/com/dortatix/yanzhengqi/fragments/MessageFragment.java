/*
 * Shows the current merchant's messages in a pull-to-refresh list. Requests go through
 * MessageService, and the shared callback either replaces the list or appends to it, depending on
 * cuuentPage. keyId holds the id of the last message received and is sent as the cursor for the
 * next page. Every visibility change and every pull-to-refresh stores the first message's id
 * through UserPersist.setAlreadyReadId, or "-0" when the list is empty. Becoming visible reloads
 * from the first page, but only after onCreateView has bound the views. Tapping a row opens
 * goods-order detail when its orderType is "1" and merchant detail otherwise.
 */
package com.dortatix.yanzhengqi.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity;
import com.dortatix.yanzhengqi.adapter.adapternew.NewMeaasgeAdapter;
import com.dortatix.yanzhengqi.mobles.MessageListMoble;
import com.dortatix.yanzhengqi.mobles.MessageReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MessageBean;
import com.dortatix.yanzhengqi.service.MessageService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class MessageFragment extends LazyFragment {

    private TitleBarView mTitle;
    private XListView mListView;
    private TextView tv_empty;
    private NewMeaasgeAdapter mAdapter;
    private Activity mContext;

    public static final String FLAG_DEFAULT_PAGE = "1";
    private String keyId = "";
    private String cuuentPage = FLAG_DEFAULT_PAGE;
    private List<MessageBean> messageBeanList = new ArrayList<>();
    private Boolean isJieSuan;
    private CustomCategoryTabView mcategoryTabView;
    private boolean isPrepared = false;
    protected boolean isFirst;
    /**
     * Shared by refresh, load-more and the visibility reload. The dialog and the list indicators
     * are stopped before the success check, so a failed request also ends them.
     */
    private ModelBase.OnResult callback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            onLoad();
            if (model.isSuccess()) {
                MessageListMoble messageListMoble = (MessageListMoble) model;
                // Page "1" means the response replaces the list; any other page value appends to
                // it.
                if (FLAG_DEFAULT_PAGE.equals(cuuentPage)) {
                    messageBeanList.clear();
                }
                if (messageListMoble != null && messageListMoble.getData() != null) {
                    List<MessageBean> merList = messageListMoble.getData().getMerList();
                    if (merList != null && merList.size() > 0) {
                        messageBeanList.addAll(merList);
                        // The last item's id becomes the cursor for the next load-more. For
                        // example, if a page ends with id "57", the next request sends id "57". An
                        // empty page leaves keyId as it was.
                        keyId = merList.get(merList.size() - 1).getId();
                    }
                }
                if (messageBeanList != null && messageBeanList.size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);

                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                mAdapter.setData(messageBeanList);
            } else {
                // On failure the list, the cursor and the empty-state views are left as they were,
                // and only the server message is shown.
                MyToast.show(model.resultMsg, mContext);
            }
        }
    };
    /* 下拉刷新时间 */
    private String refreshTime = "还未刷新...";
    /**
     * Pull-to-refresh restarts from the first page with an empty cursor. Load-more sets page "2",
     * which the callback treats as "append", and reuses the current keyId.
     */
    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            cuuentPage = FLAG_DEFAULT_PAGE;
            keyId = "";
            if (messageBeanList != null && messageBeanList.size() > 0) {
                // The newest message currently shown, at index 0, is stored as read before the
                // list is replaced.
                UserPersist.setAlreadyReadId(messageBeanList.get(0).getId());
            } else {
                UserPersist.setAlreadyReadId("-0");
            }
            loadYanZhengList();
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            // This time is not shown here; onLoad passes it to setRefreshTime when the response
            // stops the indicators.
            refreshTime = formatter.format(curDate);
        }

        @Override
        public void onLoadMore() {
            cuuentPage = "2";
            loadYanZhengList();
        }
    };

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row is read back from the adapter attached to the list view, so the cast depends
            // on that adapter returning MessageBean items.
            MessageBean messageBean = (MessageBean) parent.getAdapter().getItem(position);
            if (messageBean != null) {
                // Only orderType "1" goes to goods-order detail, and it passes the order number
                // under "orderOid". Every other type, including null, goes to merchant detail with
                // the number under "orderNo".
                if (messageBean.getOrderType() != null
                    && "1".equals(messageBean.getOrderType())) {
                    Intent intent = new Intent(mContext, GoodsOrderDetailActivity.class);
                    intent.putExtra("orderOid", messageBean.getOrderNo());
                    intent.putExtra("payType", messageBean.getOrderStatus());
                    intent.putExtra(KeyConstans.FROM, KeyConstans.FROM_MESSAGE);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                    intent.putExtra(KeyConstans.FROM, KeyConstans.FROM_MESSAGE);
                    intent.putExtra("orderNo", messageBean.getOrderNo());
                    intent.putExtra("payType", messageBean.getOrderStatus());
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * The platform recreates fragments through the public no-argument constructor.
     */
    public MessageFragment() {
        super();
    }

    /**
     * Only this constructor sets the tab view and isJieSuan, so an instance created through the
     * no-argument constructor has both null.
     */
    @SuppressLint("ValidFragment")
    public MessageFragment(CustomCategoryTabView mCategoryTabView, Boolean isJieSuan) {
        super();
        this.mcategoryTabView = mCategoryTabView;
        this.isJieSuan = isJieSuan;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept for the progress dialog, intents, toasts and the adapter.
        mContext = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst simply mirrors the current visibility hint.
        if (this.getUserVisibleHint()) {
            isFirst = true;
        }else {
            isFirst = false;
        }
        // Runs on every visibility change, whether the page is shown or hidden, so the first
        // listed id is recorded even when no reload follows.
        if (messageBeanList != null && messageBeanList.size() > 0) {
            UserPersist.setAlreadyReadId(messageBeanList.get(0).getId());
        } else {
            UserPersist.setAlreadyReadId("-0");
        }
        LogUtils.e("isPrepared=="+isPrepared+"  isVisible="+isVisible);
        // setUserVisibleHint can be called before onCreateView. isPrepared stays false until the
        // views exist, so the callback never touches null views from this path.
        if (isPrepared && isFirst) {
                // 加载数据
                cuuentPage = FLAG_DEFAULT_PAGE;
                keyId = "";
                loadYanZhengList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("isVisible==onCreateView");
        View view = inflater.inflate(R.layout.activity_message, null);
        mTitle = (TitleBarView) view.findViewById(R.id.titlebar);
        mListView = (XListView) view.findViewById(R.id.list);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        initTitle();
        changeListView();
        // Set only after the list, empty text and adapter are bound; this is what allows
        // setUserVisibleHint to trigger a load.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initTitle() {
        mTitle.setLeftBtnVisiable(View.GONE);
        mTitle.setTitle("消息");
    }

    @Override
    protected void lazyLoad() {
    }

    private void changeListView() {
        // Enables the footer that fires onLoadMore.
        mListView.setPullLoadEnable(true);
        mAdapter = new NewMeaasgeAdapter(mContext);
        mListView.setXListViewListener(xlistViewListener);
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);

    }

    private void loadYanZhengList() {
        DialogUtil.showProgressDialog(mContext);
        MessageReq req = new MessageReq();
        // An empty keyId asks for the newest messages; a non-empty one continues after that id.
        req.id = keyId;
        req.merchantId = UserPersist.getUserBean().merId;
        MessageService.getInstance().getMessageList(mContext, req, callback);
    }

    private void onLoad() {
        // Guards against stopping indicators on a list that has not been inflated yet.
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime(refreshTime);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause");
    }


}
