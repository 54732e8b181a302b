/*
 * Builds the update dialog from the static Config fields at the moment showNoticeDialog runs, so
 * those fields must already be filled. Accepting the update either downloads at once or, when a
 * PermissionUtils is given, registers a result callback on it and asks for storage access,
 * downloading only if access is granted. The download URL reaches LoadApkService through
 * LocalData, not through the Intent.
 */
package com.dortatix.yanzhengqi.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dortatix.yanzhengqi.LoadApkService;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.ApiConstants;
import com.dortatix.yanzhengqi.utils.permissionutil.InterfacePermissionResult;
import com.dortatix.yanzhengqi.utils.permissionutil.PermissionUtils;

/**
 * 版本更新: offers the update described by Config and downloads it with LoadApkService.
 * Status "1" is a forced update: the dialog has no "later" and cannot be dismissed.
 */
public class UpdateManager {

    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void showNoticeDialog() {
        showNoticeDialog(null);
    }

    /**
     * With a PermissionUtils, the download starts once storage may be written.
     */
    public void showNoticeDialog(final PermissionUtils permissionUtils) {
        // Only the exact string "1" counts as forced; null or any other value gives a dialog that
        // can be dismissed and has a "later" button.
        final boolean forced = "1".equals(Config.STATUS);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本");
        builder.setMessage(Config.MESSAGE);
        // For a forced update, the back key and taps outside the dialog do nothing, leaving the
        // update button as the only way to close it.
        builder.setCancelable(!forced);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (permissionUtils == null) {
                    downloadApk();
                    return;
                }
                // The callback is registered before checkPermission runs, so the result of this
                // check can reach it.
                permissionUtils.setInterfacePermissionResult(new InterfacePermissionResult() {
                    @Override
                    public void onGranted() {
                        downloadApk();
                    }

                    @Override
                    public void onDenied() {
                        MyToast.show("没有存储权限，无法下载新版本", mContext);
                    }
                });
                permissionUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
            }
        });
        if (!forced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // No more reminders until the app is started again.
                    UserPersist.setUpdate(false);
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    private void downloadApk() {
        // LocalData.getAndRemove deletes the entry when it reads it, so each stored URL can be
        // taken only once.
        LocalData.put(ApiConstants.KEY_APK_DOWNLOAD_URL, Config.DOWNLOAD_URL);
        mContext.startService(new Intent(mContext, LoadApkService.class));
        MyToast.show("正在后台下载新版本", mContext);
    }
}
