/*
 * Lets the user choose a start date, an end date and an order type, and returns them to the
 * calling screen. initPre reads the incoming bundle and defaults missing dates to today; initViews
 * shows the dates, lists the types and re-selects the previous type by value; pickDate changes
 * either date through a DatePickerDialog; commit checks the range and returns the result.
 * startDate, endDate and checkType are the state the dialogs and list write and commit reads. In
 * onCreate, injection has to come before the init methods because they use the injected views.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.HomePayTypeAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.bean.HomePayTypeBean;
import com.dortatix.yanzhengqi.mobles.bean.HomeTypeBean;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.view.TitleBarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择日期: the home tab's date range and order type. In: Bundle "bundleHome" {startDate, endDate,
 * typeList, checkType}; out: RESULT_OK with Bundle "bundleType" {starttime, endtime, homePayType}.
 */
public class CalenDarActivity extends BaseActivity {
    @ViewInject(R.id.titlebar)
    TitleBarView mTitlebar;
    @ViewInject(R.id.tv_start_date)
    TextView tv_start_date;
    @ViewInject(R.id.tv_end_date)
    TextView tv_end_date;
    @ViewInject(R.id.lv_type)
    ListView lv_type;

    /**
     * Used both to show dates and to parse them back in pickDate, so every stored date string has
     * this shape.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String startDate, endDate;
    /**
     * The types shown in the list; stays empty when the caller passes no HomePayTypeBean or one
     * without a list.
     */
    private List<HomeTypeBean> typeList = new ArrayList<HomeTypeBean>();
    /** the chosen order type; null means all orders */
    private HomeTypeBean checkType;
    private HomePayTypeAdapter typeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calendar);
        ViewUtils.inject(this);
        // initPre must run before initViews, which shows the dates and types it loads.
        initPre();
        initTitleBar();
        initViews();
    }

    private void initPre() {
        Bundle bundle = getIntent().getBundleExtra("bundleHome");
        if (bundle != null) {
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            HomePayTypeBean typeData = (HomePayTypeBean) bundle.getSerializable("typeList");
            if (typeData != null && typeData.getTypeList() != null) {
                typeList.addAll(typeData.getTypeList());
            }
            // The previous choice arrives as its own serialized object, not as one of the typeList
            // elements, which is why initViews matches it by value.
            checkType = (HomeTypeBean) bundle.getSerializable("checkType");
        }
        // A missing or empty date becomes today, so with no bundle at all the range is today to
        // today.
        String today = format.format(new Date());
        if (startDate == null || startDate.length() == 0) {
            startDate = today;
        }
        if (endDate == null || endDate.length() == 0) {
            endDate = today;
        }
    }

    private void initTitleBar() {
        mTitlebar.setTitle("选择日期");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitlebar.setRightBtnTitle("确定");
        mTitlebar.setRightBtnVisiable(View.VISIBLE);
        mTitlebar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void initViews() {
        tv_start_date.setText("开始日期: " + startDate);
        tv_end_date.setText("结束日期: " + endDate);
        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        typeAdapter = new HomePayTypeAdapter(this, typeList);
        lv_type.setAdapter(typeAdapter);
        // highlight the type chosen before; none when all orders were shown
        int selected = -1;
        // On a value match checkType is swapped for the list's own element; with no match or a
        // null value, selected stays -1, checkType becomes null (all orders) and setItemClick gets
        // -1, which matches no row.
        if (checkType != null && checkType.getValue() != null) {
            for (int i = 0; i < typeList.size(); i++) {
                if (checkType.getValue().equals(typeList.get(i).getValue())) {
                    selected = i;
                    checkType = typeList.get(i);
                    break;
                }
            }
        }
        if (selected < 0) {
            checkType = null;
        }
        typeAdapter.setItemClick(selected);
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap can only pick a type; the list offers no way back to null.
                checkType = typeList.get(position);
                typeAdapter.setItemClick(position);
            }
        });
    }

    private void pickDate(final boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // If the stored date does not parse, the calendar keeps the current time and the dialog
        // opens on today.
        try {
            calendar.setTime(format.parse(isStart ? startDate : endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear drops the current time of day; month is 0-based in both the dialog and
                // Calendar, so it goes in as is, and month 2 is formatted as "03".
                picked.clear();
                picked.set(year, month, dayOfMonth);
                String date = format.format(picked.getTime());
                if (isStart) {
                    startDate = date;
                    tv_start_date.setText("开始日期: " + startDate);
                } else {
                    endDate = date;
                    tv_end_date.setText("结束日期: " + endDate);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void commit() {
        // yyyy-MM-dd strings compare in date order
        if (startDate.compareTo(endDate) > 0) {
            MyToast.show("开始日期不能晚于结束日期", this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KeyConstans.START_TIME, startDate);
        bundle.putString(KeyConstans.END_TIME, endDate);
        // checkType may be null here, meaning all orders, so the caller has to accept a null
        // HOME_PAY_TYPE.
        bundle.putSerializable(KeyConstans.HOME_PAY_TYPE, checkType);
        Intent intent = new Intent();
        intent.putExtra("bundleType", bundle);
        // Only this path returns RESULT_OK; leaving through the title bar's back button finishes
        // with the default RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();
    }
}
