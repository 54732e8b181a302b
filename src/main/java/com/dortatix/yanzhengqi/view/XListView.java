/*
 * Adds pull-to-refresh and load-more to a ListView by watching raw touch moves and the scroll
 * state. While the list is at its top, a downward move grows the header's inner container. On
 * release, the header is either held at its content height for a refresh or collapsed.
 * mPullRefreshing and mPullLoading block repeated starts until stopRefresh or stopLoadMore clears
 * them. The listener set with setXListViewListener receives both callbacks.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;

/**
 * A ListView with a pull-to-refresh header (row 0) and a "加载更多" footer. Pulling the header past
 * its full height and letting go calls onRefresh; tapping the footer, or scrolling the list to its
 * end, calls onLoadMore. Refresh starts enabled, load-more disabled; the caller ends either with
 * stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Pull distance is damped by this ratio. */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContainer;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * The header content height declared in the layout. It is both the refresh threshold and the
     * height held while refreshing. It must be a fixed size in the layout, because a wrap_content
     * value reads as -2 here.
     */
    private int mHeaderContentHeight;

    private LinearLayout mFooterView;
    private TextView mFooterHint;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    /**
     * -1 means no gesture is being tracked. It is reset on each up or cancel, so the next gesture
     * measures from its own first point.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = (LinearLayout) inflater.inflate(R.layout.view_xlistview_header, null);
        mHeaderContainer = (LinearLayout) mHeaderView.findViewById(R.id.xlistview_header_container);
        mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderContentHeight = mHeaderContent.getLayoutParams().height;
        // Added as not selectable, so the header cannot be clicked as a row. It still takes
        // position 0, which shifts positions seen by item click listeners by one.
        addHeaderView(mHeaderView, null, false);

        mFooterView = (LinearLayout) inflater.inflate(R.layout.view_xlistview_footer, null);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);
        // The hint starts GONE to match mEnablePullLoad being false; setPullLoadEnable(true) shows
        // it.
        mFooterHint.setVisibility(View.GONE);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);

        // ListView holds a single scroll listener, so a later outside call to setOnScrollListener
        // replaces this one and stops the automatic load-more.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only the content is hidden here; onTouchEvent blocks the pull gesture itself through
        // mEnablePullRefresh.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
        // Enabling also clears a running load and resets the hint, so the next tap or scroll can
        // start a load. Disabling leaves mPullLoading as it is.
        if (enable) {
            mPullLoading = false;
            mFooterHint.setText("加载更多");
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running, so calling it twice or without a refresh
        // changes nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
            // Collapses the header at once, with no animation.
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("加载更多");
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private int getHeaderHeight() {
        // The list measures a header of height 0 as wrap_content, so the height is set on the
        // container inside it.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Clamping stops a strong upward move from setting a negative height, which LayoutParams
        // would read as match_parent (-1) or wrap_content (-2).
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        // Holds the header open at exactly the content height. While the refresh runs,
        // onTouchEvent ignores pulls.
        setHeaderHeight(mHeaderContentHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Blocks a second load while one is running, and any load while load-more is disabled.
        // This covers both the footer tap and the scroll trigger.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the gesture's down event never reached this method, the first event seen here becomes
        // the starting point.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is the finger's movement since the previous event and is positive when
                // moving down. For example, a 36 px move grows the header by 36 / 1.8 = 20 px.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && atTop()
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(getHeaderHeight() > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps row 0, the header, pinned at the top while it grows, so the list does
                    // not scroll it away.
                    setSelection(0);
                    // Consuming the move stops ListView from also scrolling the rows.
                    return true;
                }
                break;
            // Every other action ends the gesture, including up, cancel and secondary-pointer
            // events.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && atTop()) {
                    // Only a header strictly taller than the content height starts a refresh; a
                    // pull released at or below it just collapses the header.
                    if (getHeaderHeight() > mHeaderContentHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The list shows its first row from the top; a collapsed header is laid out as no row. */
    private boolean atTop() {
        // Position 1 also counts as the top when the first child's top is at or below the list's
        // top edge, because a collapsed header may not show as a visible row. For example, first
        // visible position 1 with a top of 0 means the first data row is fully shown.
        return getFirstVisiblePosition() == 0
                || getFirstVisiblePosition() == 1 && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a list that was scrolled past its header loads more by itself; a short list loads
        // more when the footer is tapped.
        if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0
                && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        /**
         * Called once per released pull; the receiver ends the refresh with stopRefresh.
         */
        void onRefresh();

        /**
         * Called once per load; no further call comes until stopLoadMore or
         * setPullLoadEnable(true).
         */
        void onLoadMore();
    }
}
