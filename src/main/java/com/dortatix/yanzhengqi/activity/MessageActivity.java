/*
 * Shows the merchant's message list with pull-to-refresh and load-more, and marks messages read on
 * tap. loadYanZhengList builds a new MessageReq for the merchant, sends it through MessageService
 * and, when the answer arrives, records its page in answeredPage before passing it to callback.
 * callback stops the list's loading indicators, then either clears mMenyInfoList for page "1" or
 * appends to it for later pages, and hands it to the adapter. A tap sends the message id to
 * MessageUsed, and loginCallback acts on the read status at clickedIndex. The id cursor, the tap
 * index and the adapter all read mMenyInfoList.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.MessageAdapter;
import com.dortatix.yanzhengqi.mobles.MessageListMoble;
import com.dortatix.yanzhengqi.mobles.MessageReq;
import com.dortatix.yanzhengqi.mobles.MessageUsedMoble;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MessageBean;
import com.dortatix.yanzhengqi.service.MessageService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息提醒
 */
public class MessageActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.list)
    XListView mListView;
    /**
     * Page sent by the first load, by refresh and after a read; callback compares answeredPage
     * with it to decide between clearing and appending.
     */
    public static final String FLAG_DEFAULT_PAGE = "1";

    private MessageAdapter mAdapter;
    private List<MessageBean> mMenyInfoList = new ArrayList<MessageBean>();
    private MessageReq req = new MessageReq();
    // The page of the request that the answer in hand is for; req is the latest request, which a
    // load-more sent before a refresh's answer has already replaced.
    private String answeredPage;

    private Context mContext;

    /**
     * Runs for every list answer, success or failure.
     */
    private ModelBase.OnResult callback = new ModelBase.OnResult() {
        // 获取数据
        @Override
        public void OnListener(ModelBase model) {
            // The dialog and both list indicators are stopped before any early return below, so an
            // empty answer still ends the loading state.
            DialogUtil.cancelProgressDialog();
            onLoad();
            MessageListMoble messageMoble = (MessageListMoble) model;
            if (messageMoble.isSuccess()) {
                // A missing data object or list leaves the items already shown unchanged.
                List<MessageBean> menyInfoList = messageMoble.getData() == null ? null : messageMoble.getData().getMerList();
                if (menyInfoList == null) {
                    return;
                }
                // Checks the page of the answered request: page "1" clears, later pages append.
                if (FLAG_DEFAULT_PAGE.equals(answeredPage)) {
                    mMenyInfoList.clear();
                }
                mMenyInfoList.addAll(menyInfoList);
                mAdapter.setData(mMenyInfoList);
            } else {
                MyToast.show("操作失败:" + model.resultMsg, mContext);
            }
        }
    };
    /**
     * Shown as the refresh time until the first pull-to-refresh replaces it.
     */
    private String refreshTime = "还未刷新...";

    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {
        // 刷新
        @Override
        public void onRefresh() {
            loadYanZhengList(FLAG_DEFAULT_PAGE);
            // The time is stamped when the refresh is sent; onLoad shows it once an answer
            // arrives.
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            refreshTime = formatter.format(curDate);
        }

        // 加载
        @Override
        public void onLoadMore() {
            // req always comes from loadYanZhengList, which onCreate calls first, so pageNo holds
            // a number string. After "2" was requested this asks for "3"; a refresh resets it to
            // "1".
            int page = Integer.valueOf(req.pageNo);
            page++;
            loadYanZhengList(page + "");
        }
    };
    /**
     * Index into mMenyInfoList of the last tapped row, read later by loginCallback.
     */
    private int clickedIndex;
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        // Each tap overwrites clickedIndex, and loginCallback reads whatever value the field holds
        // when the answer arrives.
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // 判断已读未读
            clickedIndex = position - 1;
            // The click position minus one indexes mMenyInfoList, e.g. position 1 gives item 0.
            // The same index is kept in clickedIndex for the callback.
            MessageService.getInstance().MessageUsed(mMenyInfoList.get(position - 1).getId(), loginCallback);
        }
    };
    /**
     * Handles the mark-read answer using the status the item had before the call: "1" only shows a
     * toast, while "0" shows a toast, swaps in a new empty adapter and reloads page "1".
     */
    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {

        @Override
        public void OnListener(ModelBase model) {

            MessageUsedMoble messageUsedModel = (MessageUsedMoble) model;
            if (messageUsedModel.isSuccess()) {
                if (mMenyInfoList.get(clickedIndex).getRead_status().equals("1")) {
                    MyToast.show("已读取", mContext);
                } else if (mMenyInfoList.get(clickedIndex).getRead_status().equals("0")) {
                    MyToast.show("读取成功", mContext);
                    // The new adapter starts empty; the page-"1" answer clears mMenyInfoList and
                    // gives it to this adapter, because callback uses the mAdapter field as it is
                    // when the answer arrives.
                    mAdapter = new MessageAdapter(mContext);

                    loadYanZhengList(FLAG_DEFAULT_PAGE);
                    mListView.setAdapter(mAdapter);
                }

            } else {
                MyToast.show("失败:" + messageUsedModel.resultMsg, mContext);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_message);
        mContext = this;
        ViewUtils.inject(this);
        initTitleBar();
        setListener();

        changeListView();
    }

    /**
     * 初始化listview
     */
    private void changeListView() {
        // 加载更多
        mListView.setPullLoadEnable(true);
        // Created before the first load so that callback has an adapter to fill when page "1"
        // answers.
        mAdapter = new MessageAdapter(mContext);

        loadYanZhengList(FLAG_DEFAULT_PAGE);
        mListView.setXListViewListener(xlistViewListener);
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
    }

    /**
     * 加载消息列表
     */
    private void loadYanZhengList(String page) {
        // One dialog per request, closed by callback.
        DialogUtil.showProgressDialog(this);
        req = new MessageReq();
        // Needs a user saved at login; merId limits the list to this merchant.
        req.merchantId = UserPersist.getUser().merId;
        // The callback is told the page of its own request; later pages start after the last
        // message shown (the id cursor).
        req.pageNo = page;
        // For example, with messages a, b and c shown and page "3" requested, id is c's id; page
        // "1" or an empty list sends an empty string.
        req.id = FLAG_DEFAULT_PAGE.equals(page) || mMenyInfoList.isEmpty() ? "" : mMenyInfoList.get(mMenyInfoList.size() - 1).getId();
        MessageService.getInstance().getMessageList(this, req, new ModelBase.OnResult() {
            @Override
            public void OnListener(ModelBase model) {
                answeredPage = page;
                callback.OnListener(model);
            }
        });
    }

    /*
     * 停止刷新和加载，更新刷新时间
     */
    private void onLoad() {
        // Guards against a null list view before the indicators are stopped.
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime(refreshTime);
        }
    }

    /**
     * 初始化title
     */
    private void initTitleBar() {
        mTitle.setText("消息提醒");
        setLeftBtnRes(R.drawable.icon_back);
        mRight.setVisibility(View.INVISIBLE);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
    }

    public void setLeftBtnRes(int res) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.btn_left:
            this.finish();
            break;
        }
    }
}
