/*
 * Unrelated static helpers for text, views, order status and device state. None of them keeps
 * state: each one reads what it needs from the Context, View or string passed in.
 */
package com.dortatix.yanzhengqi.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * 非空: not null and not blank.
     */
    public static boolean notEmpty(String str) {
        // trim strips spaces and control characters, so "   " counts as empty while " a " does
        // not.
        return str != null && str.trim().length() > 0;
    }

    public static boolean notEmpty(EditText editText) {
        return notEmpty(editText.getText().toString());
    }

    public static boolean IsNetworkAvailble(Context context) {
        return NetworkConnect.isNetworkConnected(context);
    }

    /**
     * 复制订单号 to the clipboard.
     */
    public static void copyOid(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "oid" is only the clip's label; the copied content is text.
        cm.setPrimaryClip(ClipData.newPlainText("oid", text));
        MyToast.show("已复制到剪贴板", context);
    }

    public static void setDrwableTop(Context context, int drawableRes, TextView textView) {
        textView.setCompoundDrawables(null, getDrawable(context, drawableRes), null, null);
    }

    public static void setDrwableLeft(Context context, int drawableRes, TextView textView) {
        textView.setCompoundDrawables(getDrawable(context, drawableRes), null, null, null);
    }

    public static void setDrwableRight(Context context, int drawableRes, TextView textView) {
        textView.setCompoundDrawables(null, null, getDrawable(context, drawableRes), null);
    }

    private static Drawable getDrawable(Context context, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Status text of a goods order; the action row (去发货) shows only while the order waits to be
     * shipped. auditStatus "0": a refund request is pending.
     */
    public static void setOrderStatus(Context context, String orderStatus, String auditStatus, View actionRow, TextView status) {
        // Hidden first so that views reused for another order do not keep the button; only the 待发货
        // branch shows it again.
        actionRow.setVisibility(View.GONE);
        // The order of the checks decides the result. A refunded order ("4") wins over a pending
        // refund, and a pending refund hides the ship button even when the order is still waiting
        // to be sent.
        if ("4".equals(orderStatus)) {
            status.setText("已退款");
            status.setTextColor(context.getResources().getColor(R.color.a37a732));
        } else if ("0".equals(auditStatus)) {
            status.setText("退款申请中");
            status.setTextColor(context.getResources().getColor(R.color.d61518));
        } else if (KeyConstans.FLAG_ORDER_WAIT_SEND.equals(orderStatus)) {
            status.setText("待发货");
            status.setTextColor(context.getResources().getColor(R.color.d61518));
            actionRow.setVisibility(View.VISIBLE);
        } else if (KeyConstans.FLAG_ORDER_WAIT_RECEVIE.equals(orderStatus)) {
            status.setText("待收货");
            status.setTextColor(context.getResources().getColor(R.color.d61518));
        } else if (KeyConstans.FLAG_ORDER_SUCESS.equals(orderStatus)) {
            status.setText("已完成");
            status.setTextColor(context.getResources().getColor(R.color.zhi));
        } else {
            // An unknown status clears the text but leaves the previous colour in place.
            status.setText("");
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static long getViewHight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static long getViewWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    private static void measure(View view) {
        // With UNSPECIFIED and size 0, the view is measured at its natural size, ignoring any
        // limit from its parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * The time shown as the list's last refresh.
     */
    public static String getReshTime() {
        // The trailing space is part of the pattern; the time uses the device's default time zone.
        return new SimpleDateFormat("MM月dd日 HH:mm:ss ").format(new Date(System.currentTimeMillis()));
    }

    /**
     * A remaining time in seconds as HH:mm:ss (hours may pass 24).
     */
    public static String getHms(String seconds) {
        // Non-numeric text throws NumberFormatException and null throws NullPointerException. For
        // example, "3725" gives 1 h, then 125 % 60 … that is, 3725 % 3600 / 60 = 2 min and 3725 %
        // 60 = 5 s, shown as 01:02:05.
        long total = Long.parseLong(seconds.trim());
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
