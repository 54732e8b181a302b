/*
 * Lists a merchant's receipts for a date range, with a sum and an amount, in a paged
 * pull-to-refresh list. The range is kept as year, month and day fields for a start and an end
 * date. Date pickers or the today, week and month presets in a drop-down set those fields, and
 * each change turns them into the yyyy-MM-dd strings startData and endData. loadReceivingList
 * sends those strings, the page and the search text to ReceivingService. The shared callback stops
 * the list spinners, shows the totals, and replaces the list on page 1 or appends to it on later
 * pages; a second popup on the right title button leads to the verification screen.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.ReceivingAdapter;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.ReceivingMoble;
import com.dortatix.yanzhengqi.mobles.RecivingReq;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.RecevingBean;
import com.dortatix.yanzhengqi.service.ReceivingService;
import com.dortatix.yanzhengqi.utils.DataUtils;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceivingActivity extends Activity implements View.OnClickListener {

    /**
     * Page number of the first page, as a string; an answer for this page replaces the rows
     * instead of appending to them.
     */
    public static final String FLAG_DEFAULT_PAGE = "1";
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.et_data)
    EditText mEditData;
    @ViewInject(R.id.btn_start)
    Button mDataStart;
    @ViewInject(R.id.btn_end)
    Button mDataEnd;
    @ViewInject(R.id.btn_query)
    Button mQuery;
    @ViewInject(R.id.et_query)
    EditText mQueryInfo;
    @ViewInject(R.id.list)
    XListView mListView;
    @ViewInject(R.id.ll_checkData)
    LinearLayout mChaekData;
    @ViewInject(R.id.radioGroup)
    RadioGroup mRadioGroup;

    @ViewInject(R.id.tv_sum)
    TextView mSum;
    @ViewInject(R.id.tv_amount)
    TextView mAmount;

    private ReceivingAdapter mAdapter;
    private Context mContext;
    private PopupWindow pw;
    private View popView;
    private TextView mToday, mWeek, mMonth;
    private LinearLayout mLLToday, mLLWeek, mLLMonth;
    PopupWindow popupWindow;

    private int screenWidth, screenHeigh;

    /**
     * Message codes for dateHandler (SHOW_DATAPICK1/2) and dialog ids for showDialog
     * (DATE_DIALOG_ID1/2); handleMessage maps each message code to its dialog id.
     */
    public final static int SHOW_DATAPICK1 = 0;
    public final static int DATE_DIALOG_ID1 = 1;
    public final static int SHOW_DATAPICK2 = 2;
    public final static int DATE_DIALOG_ID2 = 3;


    /**
     * Start date (1) and end date (2) as separate fields, with 0-based months, as the +1 in
     * updateDateDisplay1/2 and the 0 to 11 cases of setMonthEndDay show; the pickers, the presets
     * and onPrepareDialog all read or write these.
     */
    public int mYear1 = DataUtils.getYear();
    public int mMonth1 = DataUtils.getMonth();
    public int mDay1 = DataUtils.getDay();
    public int mYear2 = DataUtils.getYear();
    public int mMonth2 = DataUtils.getMonth();
    public int mDay2 = DataUtils.getDay();

    /**
     * The range sent with every request, rebuilt from the fields above; loadReceivingList calls
     * toString on both, so they must be built before the first load.
     */
    private StringBuilder startData;
    private StringBuilder endData;
    /**
     * Rows loaded so far across all pages; the adapter is handed this same list after each
     * successful answer.
     */
    private List<RecevingBean.Coummer> mReceInfos = new ArrayList<RecevingBean.Coummer>();
    // The page of the request that the answer in hand is for; RecivingReq.pageNo holds the latest
    // request's page, which a load-more sent before a refresh's answer has already changed.
    private String answeredPage;
    /**
     * Handles every list answer, reached through the wrapper in loadReceivingList, which records
     * answeredPage first; it stops the spinners before anything else, so a failed call does not
     * leave them running.
     */
    private ModelBase.OnResult callback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            onLoad();
            ReceivingMoble receMoble = (ReceivingMoble) model;
            // A missing payload is replaced by an empty bean, so the totals lines below do not
            // dereference null.
            RecevingBean data = receMoble.data == null ? new RecevingBean() : receMoble.data;
            //显示总金额:
            mSum.setText(data.sum);
            mAmount.setText(data.amount);
            if (receMoble.isSuccess()) {
                List<RecevingBean.Coummer> CoummerList = data.list;
                // A success that carries no list leaves the rows as they were.
                if (CoummerList != null) {
                    if (FLAG_DEFAULT_PAGE.equals(answeredPage)) {
                        mReceInfos.clear();
                    }
                    mReceInfos.addAll(CoummerList);
                    mAdapter.setData(mReceInfos);
                }
            } else {
                // A failed load-more leaves its page to be asked for again.
                if (!FLAG_DEFAULT_PAGE.equals(answeredPage)) {
                    // For example, a failed answer for page "3" sets the shared page back to "2",
                    // so the next load-more asks for "3" again.
                    RecivingReq.pageNo = String.valueOf(Integer.valueOf(answeredPage) - 1);
                }
                MyToast.show("操作失败:" + model.resultMsg, mContext);
            }
        }
    };
    private MyOnClick click;
    /**
     * Time label shown in the list header; keeps the not-yet-refreshed text until onRefresh runs.
     */
    private String refreshTime = "还未刷新...";

    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // A pull-down reloads page 1 of the current range and stamps the time shown in the
            // header.
            if (startData != null) {
                loadReceivingList(FLAG_DEFAULT_PAGE);
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                refreshTime = formatter.format(curDate);
            }
        }

        @Override
        public void onLoadMore() {
            // The next page follows the page of the latest request, held in the shared
            // RecivingReq.pageNo; after pages 1 and 2 it asks for "3".
            int page = Integer.valueOf(RecivingReq.pageNo) + 1;
            loadReceivingList("" + page);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_receiving);
        mContext = this;
        ViewUtils.inject(this);
        // Screen size is read here, before any popup is sized from it.
        getHightWide();
        initView();
        setListener();
        mListView.setPullLoadEnable(true);
        mAdapter = new ReceivingAdapter(mContext);
        mListView.setXListViewListener(xlistViewListener);
        // Both date strings must exist before changeListView sends the first request, for today's
        // range at page 1; mAdapter is also created above it because changeListView attaches it.
        updateDateDisplay1();
        updateDateDisplay2();
        changeListView();
    }

    private void getHightWide() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    private void initView() {
        mTitle.setText("收款记录");
        setLeftBtnRes(R.drawable.icon_back);
        // TYPE_NULL gives the field no text input type; it only shows the preset label that
        // changData writes.
        mEditData.setInputType(InputType.TYPE_NULL);
        // 加载popupWindow布局
        popView = View.inflate(mContext, R.layout.item_receiving_popu, null);
        mLLToday = (LinearLayout) popView.findViewById(R.id.ll_today);
        mLLWeek = (LinearLayout) popView.findViewById(R.id.ll_week);
        mLLMonth = (LinearLayout) popView.findViewById(R.id.ll_month);
        mToday = (TextView) popView.findViewById(R.id.tv_today);
        mWeek = (TextView) popView.findViewById(R.id.tv_week);
        mMonth = (TextView) popView.findViewById(R.id.tv_month);
        mEditData.setText("本日");
    }

    /**
     * Bounds are set first because setCompoundDrawables draws a drawable with the bounds it
     * already has.
     */
    public void setLeftBtnRes(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    private void setListener() {
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mDataStart.setOnClickListener(this);
        mDataEnd.setOnClickListener(this);
        mQuery.setOnClickListener(this);
        mChaekData.setOnClickListener(this);

        mLLToday.setOnClickListener(this);
        mLLWeek.setOnClickListener(this);
        mLLMonth.setOnClickListener(this);
        mToday.setOnClickListener(this);
        mWeek.setOnClickListener(this);
        mMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // The date buttons post a message to dateHandler, which opens the matching picker
                // through showDialog.
                Message msg = new Message();
                if (mDataStart.equals((Button) v)) {
                    msg.what = SHOW_DATAPICK1;
                }
                dateHandler.sendMessage(msg);

                break;
            case R.id.btn_end:

                Message endMsg = new Message();
                if (mDataEnd.equals((Button) v)) {
                    endMsg.what = SHOW_DATAPICK2;
                }
                dateHandler.sendMessage(endMsg);

                break;
            case R.id.btn_query:
                // Both ends of the range are required before querying; a query always restarts at
                // page 1 with the current search text.
                if (startData == null) {
                    MyToast.show("请选择起始日期", mContext);
                } else if (endData == null) {
                    MyToast.show("请选择结束日期", mContext);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    loadReceivingList(FLAG_DEFAULT_PAGE);
                    mListView.setAdapter(mAdapter);
                }
                break;
            case R.id.ll_checkData:
                showPopupWindow();
                break;

            // Each preset row passes its own label to changData, so the layout text must match the
            // labels changData compares; the list then reloads from page 1.
            case R.id.ll_today:
                changData(mToday.getText().toString());
                changeListView();
                break;
            case R.id.ll_week:
                changData(mWeek.getText().toString());
                changeListView();
                break;
            case R.id.ll_month:
                changData(mMonth.getText().toString());
                changeListView();
                break;
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_right:
                onMore(v);
                break;
        }
    }

    /**
     * Shows the list, requests page 1 of the current range and attaches the adapter again.
     */
    private void changeListView() {
        mListView.setVisibility(View.VISIBLE);
        loadReceivingList(FLAG_DEFAULT_PAGE);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
    }

    /**
     * Builds one request from the current range, merchant and search text and sends it; the
     * listener binds this call's page to answeredPage before delegating, so callback knows which
     * page each answer is for.
     */
    private void loadReceivingList(String page) {
        DialogUtil.showProgressDialog(this);
        RecivingReq req = new RecivingReq();
        req.merchantId = UserPersist.getUser().merId;
        req.pageNo = page;
        req.start = startData.toString();
        req.end = endData.toString();
        req.scanKey = mQueryInfo.getText().toString();
        ReceivingService.getInstance().getReceList(req, new ModelBase.OnResult() {
            @Override
            public void OnListener(ModelBase model) {
                answeredPage = page;
                callback.OnListener(model);
            }
        });
    }

    /**
     * Ends whichever refresh or load-more animation is running and updates the header time.
     */
    private void onLoad() {
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime(refreshTime);
        }
    }

    /**
     * Sets both ends of the range for a preset label and redraws the date buttons; an unknown
     * label changes no dates but still closes the drop-down.
     */
    private void changData(String dateLabel) {
        if (dateLabel.equals("本日")) {
            mYear1 = DataUtils.getYear();
            mMonth1 = DataUtils.getMonth();
            mDay1 = DataUtils.getDay();
            mYear2 = DataUtils.getYear();
            mMonth2 = DataUtils.getMonth();
            mDay2 = DataUtils.getDay();
            mEditData.setText("本日");
            updateDateDisplay1();
            updateDateDisplay2();
        } else if (dateLabel.equals("本周")) {
            // The week is today's: the dates passed in are only fallbacks that DataUtils
            // overwrites; the result is read back from DataUtils by setYMD1 and setYMD2.
            DataUtils.setWeekStartDay(mYear1, mMonth1, mDay1);
            setYMD1();
            DataUtils.setWeekEndDay(mYear2, mMonth2, mDay2);
            setYMD2();
            mEditData.setText("本周");
            updateDateDisplay1();
            updateDateDisplay2();
        } else if (dateLabel.equals("本月")) {
            // Month preset: from day 1 of the current month to its last day, which setMonthEndDay
            // works out.
            mYear1 = DataUtils.getYear();
            mMonth1 = DataUtils.getMonth();
            mDay1 = 1;
            mYear2 = DataUtils.getYear();
            mMonth2 = DataUtils.getMonth();
            setMonthEndDay();
            mEditData.setText("本月");
            updateDateDisplay1();
            updateDateDisplay2();
        }

        // pw is already set here, since the preset rows live in popView, which only pw shows.
        if (pw.isShowing()) {
            pw.dismiss();
        }
    }

    // 设置本月天数
    private void setMonthEndDay() {

        // Picks the last day of the current 0-based month; for month 1, 2024 is divisible by 4 and
        // not by 100, giving 29, 1900 gives 28, and 2000 gives 29 through the 400 rule.
        switch (DataUtils.getMonth()) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                mDay2 = 31;
                break;
            case 1:
                if ((DataUtils.getYear() % 4 == 0 && DataUtils.getYear() % 100 != 0)
                        || DataUtils.getYear() % 400 == 0)
                    mDay2 = 29;
                else
                    mDay2 = 28;
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                mDay2 = 30;
        }

    }

    // 取DataUtils计算出的起始日期
    private void setYMD1() {
        mYear1 = DataUtils.getYear1();
        mMonth1 = DataUtils.getMonth1();
        mDay1 = DataUtils.getDay1();
    }

    // 取DataUtils计算出的结束日期
    private void setYMD2() {
        mYear2 = DataUtils.getYear2();
        mMonth2 = DataUtils.getMonth2();
        mDay2 = DataUtils.getDay2();
    }

    // 显示对应的popupWindow
    private void showPopupWindow() {
        // Created on first use and then reused: its width is taken from mEditData at that first
        // show and its height is a quarter of the screen.
        if (pw == null) {
            pw = new PopupWindow(mContext);
            pw.setWidth(mEditData.getWidth());
            pw.setHeight(screenHeigh / 4);
            pw.setContentView(popView);
            pw.setFocusable(true);
        }
        pw.showAsDropDown(mChaekData, 0 , 0);
        // Dims the activity while the drop-down is open; the dismiss listener set next restores
        // full opacity.
        backgroundAlpha(0.5f);
        pw.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 显示开始或结束日期的选择对话框
     */
    Handler dateHandler = new Handler() {
        // Turns the button messages into managed dialogs; any other code is ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_DATAPICK1:
                    showDialog(DATE_DIALOG_ID1);
                    break;
                case SHOW_DATAPICK2:
                    showDialog(DATE_DIALOG_ID2);
                    break;
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG_ID1:
                dialog = new DatePickerDialog(this, mDateSetListener1, mYear1, mMonth1, mDay1);
                break;

            case DATE_DIALOG_ID2:
                dialog = new DatePickerDialog(this, mDateSetListener2, mYear2, mMonth2, mDay2);
                break;
        }
        return dialog;
    }

    /**
     * Start-date picker result: stores the date and rebuilds startData; the list is not reloaded
     * until a query or a refresh.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear1 = year;
            mMonth1 = monthOfYear;
            mDay1 = dayOfMonth;
            updateDateDisplay1();
        }
    };

    private void updateDateDisplay1() {
        // Zero-pads the 1-based month and the day; year 2024, month 2 and day 5 give "2024-03-05".
        startData = new StringBuilder().append(mYear1).append("-").append((mMonth1 + 1) < 10 ? "0" + (mMonth1 + 1) : (mMonth1 + 1)).append("-").append((mDay1 < 10) ? "0" + mDay1 : mDay1);
        mDataStart.setText(startData);
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear2 = year;
            mMonth2 = monthOfYear;
            mDay2 = dayOfMonth;
            updateDateDisplay2();
        }
    };

    private void updateDateDisplay2() {
        endData = new StringBuilder().append(mYear2).append("-").append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1) : (mMonth2 + 1)).append("-").append((mDay2 < 10) ? "0" + mDay2 : mDay2);
        mDataEnd.setText(endData);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID1:
                ((DatePickerDialog) dialog).updateDate(mYear1, mMonth1, mDay1);
                break;
            case DATE_DIALOG_ID2:
                ((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
                break;
        }
    }



    //验证器popupwindow
    public void onMore(View v) {
        // The right button toggles the verifier popup; each opening builds a new window in
        // initPopWindow.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            initPopWindow();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            boolean isOutSide = isOutOfBounds(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN && isOutSide) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first and leaves the screen only when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private boolean isOutOfBounds(MotionEvent event) {
        final int[] popup = new int[2];
        popupWindow.getContentView().getLocationOnScreen(popup);
        // With a slop of 16 and the popup's left edge at x 100, a touch at raw x 90 gives -10 and
        // counts as inside, while raw x 80 gives -20 and counts as outside.
        final int x = (int) event.getRawX() - popup[0];
        final int y = (int) event.getRawY() - popup[1];
        final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
        final View decorView = popupWindow.getContentView();
        // The touch's screen position is taken relative to the popup's and compared with the popup
        // content size plus touch slop.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    protected void initPopWindow() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pup_item_yanzheng, null);
        // PopupWindow(View contentView, int width, int height)
        popupWindow = new PopupWindow(view, screenWidth / 3, screenHeigh / 6);
        popupWindow.setContentView(view);
        TextView tv_yanzheng = (TextView) view.findViewById(R.id.tv_yanzheng);
        TextView tv_receving = (TextView) view.findViewById(R.id.tv_receving);
        ImageView iv_shoukuanjilu = (ImageView) view.findViewById(R.id.iv_shoukuanjilu);
        click = new MyOnClick();
        // The entry for this screen is greyed and gets no listener; only the verification entry
        // reacts to clicks.
        tv_receving.setTextColor(Color.GRAY);
        iv_shoukuanjilu.setImageResource(R.drawable.shoukuanjilu_hui);
        // 绑定各个选项的点击事件
        tv_yanzheng.setOnClickListener(click);

        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        // Not focusable; dispatchTouchEvent does the closing on a press outside it.
        popupWindow.setFocusable(false);
        // Dropped below the right button, 15 pixels to the right and lifted by a 90th of the
        // screen height, which is 21 pixels on a 1920-pixel-high screen.
        popupWindow.showAsDropDown(mRight, 15, -screenHeigh / 90);
        popupWindow.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Changes the alpha of the whole activity window, which dims it behind a popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups: restores full opacity however the popup is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Opens the verification screen, finishes this one and closes the popup, whose dismiss
     * listener restores the alpha.
     */
    class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_yanzheng:
                    NavJump.openVerificationActivity(mContext);
                    ReceivingActivity.this.finish();
                    popupWindow.dismiss();
                    break;
            }
        }
    }


}
