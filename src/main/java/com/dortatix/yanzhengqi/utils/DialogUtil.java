/*
 * Static helpers for the app's dialogs. One progress dialog is kept in a static field, built on
 * first show and discarded by cancelProgressDialog, so show and cancel calls must be paired. Three
 * alerts show a fixed message (login failure, no usable tickets, invalid QR code) with one retry
 * button that only closes the dialog. The login prompt can open the login screen through NavJump,
 * and showPhone asks the user to confirm calling a customer service number.
 */
package com.dortatix.yanzhengqi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brareza.Zxing.Demo.view.PixValue;
import com.dortatix.yanzhengqi.R;

public class DialogUtil {
    /**
     * Shared by every caller; it keeps the Context it was built with until cancelProgressDialog
     * clears the field.
     */
    private static ProgressDialog sProgressDlg;

    public static void showProgressDialog(Context context) {
        // The dialog is only built when the field is null, so a later call with a different
        // context reuses the old dialog until a cancel resets it.
        if (sProgressDlg == null) {
            sProgressDlg = new ProgressDialog(context);
            sProgressDlg.setTitle("请求网络中...");
            sProgressDlg.setMessage("请稍候...");
            sProgressDlg.setIndeterminate(true);
            // Not cancelable: the back key cannot close it, and only cancelProgressDialog
            // dismisses it.
            sProgressDlg.setCancelable(false);
        }
        sProgressDlg.show();
    }

    public static void cancelProgressDialog() {
        if (sProgressDlg != null) {
            sProgressDlg.dismiss();
            // Clearing the field makes the next show build a fresh dialog with that caller's
            // context.
            sProgressDlg = null;
        }

    }
    /**
     * 展示登录失败窗口
     *
     * @param context
     */
    public static void showAlterDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("对不起,用户名不存在或密码错误");
        builder.setCancelable(false);
        // The back key cannot close this alert; the retry button only dismisses it and repeats no
        // action.
        builder.setPositiveButton("重试",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        return;
    }
    /**
     * 无可用票提示弹出框
     *
     * @param context
     */
    public static void showNumberAlterDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("没有可用的票");
        builder.setCancelable(false);
        // As in the login-failure alert, retry only closes the dialog.
        builder.setPositiveButton("重试",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        return;
    }
    /**
     * 二维码使用提示弹出框
     *
     * @param context
     */
    public static void showQRAlterDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("该二维码无效");
        builder.setCancelable(false);
        // Retry only closes the dialog; any rescanning is left to the caller.
        builder.setPositiveButton("重试",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        return;
    }

    /**
     * 展示登录弹出框
     *
     * @param context
     */
    public static void showLoginDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("友情提示");
        builder.setMessage("您当前未登录，请点击登录！");
        builder.setCancelable(false);
        builder.setPositiveButton("登录",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then starts LoginActitity from the same context.
                        NavJump.openExitSignActivity(context);
                    }
                });
        // Cancel closes the prompt and leaves the user on the current screen.
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        return;
    }
    public static void showPhone(final String phone,final Activity activity) {
        final AlertDialog mDialog = new AlertDialog.Builder(activity).create();//开启对话框
        // show() runs before the window calls below, which then replace the content and size of
        // the window already on screen.
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.dialog_phone);//给对话框布局
        // AlertDialog can set this flag to keep the soft keyboard from the window; clearing it
        // lets input views in the custom layout receive the keyboard.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();//获得这个窗口对象
        // Width is the screen width minus the value PixValue.dip gives for 100; the height follows
        // the layout's content.
        params.width = PixValue.getScreenWidth(activity) - PixValue.dip.valueOf(100.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置这个窗口的高
        mDialog.getWindow().setAttributes(params);// 为窗口设置新的参数
        TextView phoneView= (TextView) mDialog.findViewById(R.id.phone);
        phoneView.setText("是否拨打客服"+phone);
        mDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_CALL dials at once without a dialer screen; if startActivity throws,
                    // for example when the call permission is denied, a toast asks the user to
                    // grant it.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    MyToast.show("请打开拨打电话权限", activity);
                }
                // Runs after the call attempt whether it succeeded or threw, so the dialog closes
                // either way.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

}
