/*
 * Shows a merchant's verification records as a paged, pull-to-refresh list with total, success and
 * fail counts, filtered by a date range, a validity choice and query text. The range comes from
 * two DatePickerDialogs or from today, week and month rows in a dropdown popup. Every reload goes
 * through loadYanZhengList, which sends the range, filter and query text to YanZhengService. Each
 * answer reaches callback tagged with the page its own request carried, which decides whether rows
 * replace or extend the list. onCreate injects views and builds both date strings before the first
 * request. A second popup menu dims the window and is closed by dispatchTouchEvent or
 * onBackPressed.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.YanZhengAdapter;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.YanZhengMoble;
import com.dortatix.yanzhengqi.mobles.YanZhengReq;
import com.dortatix.yanzhengqi.service.YanZhengService;
import com.dortatix.yanzhengqi.utils.DataUtils;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 验证记录页面
 */
public class VerificationRecordActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Dialog ids passed to showDialog; onCreateDialog and onPrepareDialog switch on the same two
     * values.
     */
    public static final int DATE_DIALOG_ID1 = 1;
    public static final int DATE_DIALOG_ID2 = 3;
    /**
     * Message codes for dateHandler, kept apart from the dialog ids; 0 is also what an untouched
     * Message.what holds.
     */
    public static final int SHOW_DATAPICK1 = 0;
    public static final int SHOW_DATAPICK2 = 2;
    /**
     * Page number of a fresh query: an answer for this page replaces the list, any other page
     * appends to it.
     */
    public static final String FLAG_DEFAULT_PAGE = "1";
    /**
     * Start date parts, seeded with today's date from DataUtils; the month is zero-based, as
     * DatePickerDialog uses it, and becomes one-based only in updateDateDisplay1.
     */
    public int mYear1 = DataUtils.getYear();
    public int mMonth1 = DataUtils.getMonth();
    public int mDay1 = DataUtils.getDay();
    /**
     * End date parts, seeded and handled the same way as the start parts, and shown by
     * updateDateDisplay2.
     */
    public int mYear2 = DataUtils.getYear();
    public int mMonth2 = DataUtils.getMonth();
    public int mDay2 = DataUtils.getDay();
    private Context mContext;
    private View popView;
    /**
     * Filled by getHightWide and used to size and place both popups.
     */
    private int screenWidth;
    private int screenHeigh;
    /**
     * The more menu popup, rebuilt by initPopWindow on each opening; pw is the separate date range
     * dropdown.
     */
    PopupWindow popupWindow;
    @ViewInject(R.id.ll_checkData)
    LinearLayout mChaekData;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.btn_start)
    Button mDataStart;
    @ViewInject(R.id.btn_end)
    Button mDataEnd;
    @ViewInject(R.id.btn_query)
    Button mQuery;
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.et_data)
    EditText mEditData;
    @ViewInject(R.id.et_query)
    EditText mQueryInfo;
    @ViewInject(R.id.tv_all_count)
    TextView mAllCount;                              //总数
    @ViewInject(R.id.tv_success_count)
    TextView mSuccessCount;                          //成功数
    @ViewInject(R.id.tv_fail_count)
    TextView mFailCount;                             //失败数
    @ViewInject(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @ViewInject(R.id.list)    //展示listView
    XListView mListView;
    private LinearLayout mLLToday;
    private TextView mToday;
    private LinearLayout mLLWeek;
    private TextView mWeek;
    private LinearLayout mLLMonth;
    private TextView mMonth;
    private PopupWindow pw;
    /**
     * Start and end dates as zero-padded year-month-day text, null until updateDateDisplay1 or
     * updateDateDisplay2 first runs; loadYanZhengList sends them as they are.
     */
    private StringBuilder startData;
    private StringBuilder endData;
    //获取选中的按钮
    private RadioButton rb_all;
    private RadioButton rb_true;
    private RadioButton rb_false;
    //存储该按钮的标记
    private String CheckTag;
    //展示验证记录数据集合
    private List<YanZhengMoble.YZInfo> mYZInfos = new ArrayList<YanZhengMoble.YZInfo>();
    //适配器
    private YanZhengAdapter mAdapter;
    // The page of the request that the answer in hand is for; YanZhengReq.pageNo holds the latest
    // request's page, which a load-more sent before a refresh's answer has already changed.
    private String answeredPage;
    /**
     * Shared answer handler; the wrapper in loadYanZhengList sets answeredPage just before each
     * call.
     */
    private ModelBase.OnResult callback = new ModelBase.OnResult() {

        public void OnListener(ModelBase model) {
            // The progress dialog and the list's refresh or load-more spinner are stopped whatever
            // the result.
            DialogUtil.cancelProgressDialog();
            onLoad();
            YanZhengMoble yanZhengMoble = (YanZhengMoble) model;
            // Counts are shown before the success check, so a failed answer still writes whatever
            // the model holds.
            mAllCount.setText(yanZhengMoble.count);
            mSuccessCount.setText(yanZhengMoble.success);
            mFailCount.setText(yanZhengMoble.fail);
            if (yanZhengMoble.isSuccess()) {
                List<YanZhengMoble.YZInfo> YZInfoList = yanZhengMoble.getFavList();
                if (YZInfoList != null) {
                    // Example: a page 1 answer clears the old rows, then a page 2 answer adds its
                    // rows after them.
                    if (FLAG_DEFAULT_PAGE.equals(answeredPage)) {
                        mYZInfos.clear();
                    }
                    mYZInfos.addAll(YZInfoList);
                    mAdapter.setData(mYZInfos);
                }
            } else {
                // A failed load-more leaves its page to be asked for again.
                if (!FLAG_DEFAULT_PAGE.equals(answeredPage)) {
                    // Example: a failed answer for page 3 sets pageNo to 2, so the next onLoadMore
                    // asks for page 3 again.
                    YanZhengReq.pageNo = String.valueOf(Integer.valueOf(answeredPage) - 1);
                }
                MyToast.show("操作失败:" + model.resultMsg, mContext);
            }
        }
    };
    //上次刷新时间
    private String refreshTime = "还未刷新...";

    //刷新加载更多接口
    XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener() {
        // Reloads from page 1. The refresh time is taken as the request is sent and shown by
        // onLoad when the answer arrives.
        public void onRefresh() {
            if (startData != null) {
                loadYanZhengList(FLAG_DEFAULT_PAGE);
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss ");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                refreshTime = formatter.format(curDate);
            }
        }

        public void onLoadMore() {
            // Reads the static page of the latest request, which is "1" once onCreate's first load
            // has run, and asks for the next one.
            int page = Integer.valueOf(YanZhengReq.pageNo) + 1;
            loadYanZhengList(page + "");
        }
    };

    /**
     * 弹出日期选择框
     */
    Handler dateHandler = new Handler() {
        // Messages are queued on this activity's thread, so each date dialog opens on a later pass
        // of the message loop.
        @Override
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

    /**
     * 设置日期
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
                // Only stores the chosen start date and redraws its button; no request is sent
                // until the query button or another reload.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear1 = year;
                    mMonth1 = monthOfYear;
                    mDay1 = dayOfMonth;
                    updateDateDisplay1();
                }
            };

    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                // Same as the start listener, for the end date.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear2 = year;
                    mMonth2 = monthOfYear;
                    mDay2 = dayOfMonth;
                    updateDateDisplay2();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps depend on each other: inject fills the fields that initView and setListener
        // use, getHightWide runs before any popup is sized, and the adapter exists before
        // changeListView attaches it.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_verification);
        mContext = this;
        ViewUtils.inject(this);
        getHightWide();
        initView();
        setListener();
        //设置可以上拉加载更多
        mListView.setPullLoadEnable(true);
        //适配器
        mAdapter = new YanZhengAdapter(mContext);
        //刷新加载更多接口
        mListView.setXListViewListener(xlistViewListener);

        // Both date strings must be built here, because changeListView's request reads them and
        // would fail on null.
        updateDateDisplay1();
        updateDateDisplay2();
        changeListView();
    }

    /**
     * 获取手机宽和高
     */
    private void getHightWide() {
        // Screen size in pixels, read once at creation.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // The date field takes no keyboard input; it only shows the label of the chosen range.
        mTitle.setText("验证记录");
        setLeftBtnRes(R.drawable.icon_back);
        //设置EditText不可编辑
        mEditData.setInputType(InputType.TYPE_NULL);
        popView = View.inflate(mContext, R.layout.item_popu, null);
        mLLToday = (LinearLayout) popView.findViewById(R.id.ll_today);
        mLLWeek = (LinearLayout) popView.findViewById(R.id.ll_week);
        mLLMonth = (LinearLayout) popView.findViewById(R.id.ll_month);
        mToday = (TextView) popView.findViewById(R.id.tv_today);
        mWeek = (TextView) popView.findViewById(R.id.tv_week);
        mMonth = (TextView) popView.findViewById(R.id.tv_month);
        rb_all = (RadioButton) findViewById(R.id.rb_all);
        rb_true = (RadioButton) findViewById(R.id.rb_true);
        rb_false = (RadioButton) findViewById(R.id.rb_false);
        //初始化选中按钮的值
        mRadioGroup.check(R.id.rb_all);
        // The check above runs before setListener registers this activity, so it starts no
        // request; a single space is the filter value for all records.
        CheckTag = " ";
        mEditData.setText("本日");
    }

    /**
     * Puts the icon on the left of the button, with bounds set to the drawable's minimum size,
     * which setCompoundDrawables needs in order to draw it.
     */
    public void setLeftBtnRes(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    private void setListener() {
        // This activity handles every click, told apart by view id in onClick, including the three
        // rows inside the dropdown's view.
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mDataStart.setOnClickListener(this);
        mDataEnd.setOnClickListener(this);
        mQuery.setOnClickListener(this);
        mChaekData.setOnClickListener(this);
        mLLToday.setOnClickListener(this);
        mLLWeek.setOnClickListener(this);
        mLLMonth.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                Message msg = new Message();
                // The id case already matches this button, so the message always asks for the
                // start date picker.
                if (mDataStart.equals((Button) v)) {
                    msg.what = SHOW_DATAPICK1;
                }
                dateHandler.sendMessage(msg);
                break;
            case R.id.btn_end:
                Message msg1 = new Message();
                if (mDataEnd.equals((Button) v)) {
                    msg1.what = SHOW_DATAPICK2;
                }
                dateHandler.sendMessage(msg1);
                break;
            case R.id.btn_query:
                // Both dates are checked before reloading page 1 with the current range, filter
                // and query text.
                if (startData == null) {
                    MyToast.show("请选择起始日期", mContext);
                } else if (endData == null) {
                    MyToast.show("请选择结束日期", mContext);
                } else {
                    changeListView();
                }
                break;
            case R.id.ll_checkData:
                showPopupWindow();
                break;
            case R.id.ll_today:
                // The row's label text picks the branch in changData, which must match one of its
                // three labels to change the range; the list reloads from page 1 either way.
                changData(mToday.getText().toString());
                changeListView();
                //请求该数据，然后将对应数据展示在界面上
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
                finish();
                break;
            case R.id.btn_right:
                // Opens the more menu, or closes it if it is showing.
                onMore(v);
                break;
            default:
                break;
        }
    }

    //请求接口获取数据
    private void changeListView() {
        // Requests page 1 and then attaches the shared adapter again; divider height 0 removes the
        // row separators.
        mListView.setVisibility(View.VISIBLE);
        loadYanZhengList(FLAG_DEFAULT_PAGE);
        mListView.setAdapter(mAdapter);
        //去除listview边框
        mListView.setDividerHeight(0);
    }

    /**
     * 请求接口展示数据
     */
    private void loadYanZhengList(String num) {
        // Every request shows the progress dialog, and callback cancels it when the answer comes.
        DialogUtil.showProgressDialog(this);
        YanZhengReq req = new YanZhengReq();
        // The merchant id comes from the stored user, which is assumed to be logged in here.
        req.merchantId = UserPersist.getUser().merId;
        // pageNo is static, so it is shared by every instance and read back by onLoadMore; the
        // callback is told the page of its own request.
        YanZhengReq.pageNo = num;
        req.start = startData.toString();
        req.end = endData.toString();
        req.valid = CheckTag;
        req.queryName = mQueryInfo.getText().toString();
        // The wrapper holds num, the page of this request, and hands it to callback through
        // answeredPage.
        YanZhengService.getInstance().getYanZList(req, new ModelBase.OnResult() {
            public void OnListener(ModelBase model) {
                answeredPage = num;
                callback.OnListener(model);
            }
        });
    }

    /**
     * 停掉刷新控件
     */
    private void onLoad() {
        // Ends both the refresh and load-more states and shows the last refresh time.
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime(refreshTime);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets the filter value sent as valid, marks only its own button and reloads
        // from page 1: a space for all, "1" for valid only, "0" for invalid only.
        switch (checkedId) {
            //全部
            case R.id.rb_all:
                CheckTag = " ";
                rb_all.setChecked(true);
                rb_true.setChecked(false);
                rb_false.setChecked(false);
                loadYanZhengList(FLAG_DEFAULT_PAGE);
                break;
            case R.id.rb_true:
                CheckTag = "1";
                rb_all.setChecked(false);
                rb_true.setChecked(true);
                rb_false.setChecked(false);
                loadYanZhengList(FLAG_DEFAULT_PAGE);
                break;
            case R.id.rb_false:
                CheckTag = "0";
                rb_all.setChecked(false);
                rb_true.setChecked(false);
                rb_false.setChecked(true);
                loadYanZhengList(FLAG_DEFAULT_PAGE);
                break;
            default:
                break;
        }
    }

    //通过选择的时间类型，更新对应时间
    private void changData(String dateLabel) {
        // Today: both ends are today's date.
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
            // DataUtils stores the computed bounds, and setYMD1 and setYMD2 read them back. The
            // week is today's: the dates passed in are only fallbacks that DataUtils overwrites.
            DataUtils.setWeekStartDay(mYear1, mMonth1, mDay1);
            setYMD1();

            DataUtils.setWeekEndDay(mYear2, mMonth2, mDay2);
            setYMD2();
            mEditData.setText("本周");
            updateDateDisplay1();
            updateDateDisplay2();
        } else if (dateLabel.equals("本月")) {
            // Month: from day 1 to the last day of the current month, which setMonthEndDay works
            // out.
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
        // changData is called only from rows inside pw, so pw has already been created by
        // showPopupWindow.
        if (pw.isShowing()) {
            pw.dismiss();
        }
    }

    private void setYMD1() {
        // Copies the week start that DataUtils.setWeekStartDay stored.
        mYear1 = DataUtils.getYear1();
        mMonth1 = DataUtils.getMonth1();
        mDay1 = DataUtils.getDay1();
    }

    private void setYMD2() {
        // Copies the week end that DataUtils.setWeekEndDay stored.
        mYear2 = DataUtils.getYear2();
        mMonth2 = DataUtils.getMonth2();
        mDay2 = DataUtils.getDay2();
    }

    private void setMonthEndDay() {
        // Switches on the zero-based current month: 0 is January and 1 is February.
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
                // The && binds tighter than ||, so this is the Gregorian leap year rule. A year
                // divisible by 4 but not by 100 gets 29, a year divisible by 100 but not by 400
                // gets 28, and one divisible by 400 gets 29.
                if (DataUtils.getYear() % 4 == 0 &&
                        DataUtils.getYear() % 100 != 0 || DataUtils.getYear() % 400 == 0) {
                    mDay2 = 29;
                } else {
                    mDay2 = 28;
                }
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                mDay2 = 30;
                break;
        }
    }

    /**
     * 添加PopupWindow
     */
    private void showPopupWindow() {
        // The dropdown is built only once, with the date field's width at that moment and a
        // quarter of the screen height.
        if (pw == null) {
            pw = new PopupWindow(mContext);
            pw.setWidth(mEditData.getWidth());
            pw.setHeight(screenHeigh / 4);
            pw.setContentView(popView);
            pw.setFocusable(true);
        }
        pw.showAsDropDown(mChaekData, 0, 0);
        // Dims the activity while the dropdown shows; the dismiss listener brings it back to full
        // opacity.
        backgroundAlpha(0.5f);
        pw.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 添加日期选择框
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The framework calls this only the first time each id is shown; onPrepareDialog keeps
        // later openings current.
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG_ID1:
                dialog = new DatePickerDialog(this,
                        mDateSetListener1,
                        mYear1, mMonth1, mDay1);
                break;
            case DATE_DIALOG_ID2:
                dialog = new DatePickerDialog(this,
                        mDateSetListener2,
                        mYear2, mMonth2, mDay2);
                break;
        }
        return dialog;
    }

    /**
     * 修改日期
     */
    private void updateDateDisplay1() {
        // Pads month and day to two digits. Example: month index 2, day 5 gives "-03-05", because
        // the zero-based month gets one added first.
        startData = new StringBuilder()
                .append(mYear1).append("-")
                .append((mMonth1 + 1) < 10 ? "0" + (mMonth1 + 1) : "" + (mMonth1 + 1)).append("-")
                .append((mDay1 < 10) ? "0" + mDay1 : "" + mDay1);
        mDataStart.setText(startData);
    }

    private void updateDateDisplay2() {
        endData = new StringBuilder()
                .append(mYear2).append("-")
                .append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1) : "" + (mMonth2 + 1)).append("-")
                .append((mDay2 < 10) ? "0" + mDay2 : "" + mDay2);
        mDataEnd.setText(endData);
    }

    /**
     * 将用户选择的时间设置到日期选择框
     */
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

    class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the receiving row has a handler; it opens the receiving screen, finishes this
            // one and closes the menu.
            switch (v.getId()) {
                case R.id.tv_receving:
                    NavJump.openReceivingActivity(mContext);
                    finish();
                    popupWindow.dismiss();
                    break;
            }
        }
    }

    public void onMore(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            initPopWindow();
        }
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the menu shows, this activity's own views receive no touches. A press outside the
        // menu, padded by the touch slop, closes it and is consumed.
        if (popupWindow != null && popupWindow.isShowing()) {
            final boolean isOutSide = isOutOfBounds(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN && isOutSide) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    public void onBackPressed() {
        // Back closes a showing menu first; a second back leaves the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The touch's screen position is taken relative to the popup's, then compared with the popup
     * content size, padded by the window touch slop.
     */
    private boolean isOutOfBounds(MotionEvent event) {
        final int[] popup = new int[2];
        popupWindow.getContentView().getLocationOnScreen(popup);
        // Example: a touch at raw x 100, with the popup content at screen x 80, gives x 20, which
        // is inside when the content is wider than 20 minus the slop.
        final int x = (int) event.getRawX() - popup[0];
        final int y = (int) event.getRawY() - popup[1];
        final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
        final View decorView = popupWindow.getContentView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    protected void initPopWindow() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.pup_item_yanzheng, null);
        // A new menu, a third of the screen wide and a sixth high, is built on each opening.
        popupWindow = new PopupWindow(view, screenWidth / 3, screenHeigh / 6);
        popupWindow.setContentView(view);
        TextView tv_yanzheng = (TextView) view.findViewById(R.id.tv_yanzheng);
        TextView tv_receving = (TextView) view.findViewById(R.id.tv_receving);
        ImageView iv_yanzhengjilu = (ImageView) view.findViewById(R.id.iv_yanzhengjilu);
        click = new MyOnClick();
        // Greys out this screen's own entry, leaving only the receiving row clickable.
        tv_yanzheng.setTextColor(Color.GRAY); //设置当前字体颜色为灰色
        iv_yanzhengjilu.setImageResource(R.drawable.yanzhengjilu_hui);
        tv_receving.setOnClickListener(click);  //选中我要收钱键，跳转到收款界面
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        // Not focusable, so touches outside go to the activity, where dispatchTouchEvent decides
        // whether to close the menu.
        popupWindow.setFocusable(false);
        // Placed under the right button, moved 15 px right and up by 1/90 of the screen height.
        popupWindow.showAsDropDown(mRight, 15, -screenHeigh / 90);
        popupWindow.setOnDismissListener(new poponDismissListener());
    }


    private MyOnClick click;

    /**
     * 背景透明度渐变
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while a popup shows and 1 after it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Shared by both popups to undo the dimming they applied when shown.
            backgroundAlpha(1f);
        }
    }
}
