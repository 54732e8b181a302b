/*
 * Checks one runtime permission and reports the outcome through InterfacePermissionResult.
 * checkPermission calls onGranted at once when the permission is already held; otherwise it asks
 * the system. The activity must then forward its onRequestPermissionsResult here, which calls
 * onGranted or onDenied. setInterfacePermissionResult must be called before either method, because
 * both call the listener directly.
 */
package com.dortatix.yanzhengqi.utils.permissionutil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限: checks a permission, asks for it when missing and reports the outcome.
 */
public class PermissionUtils {

    private Context mContext;
    private Activity mActivity;
    private InterfacePermissionResult permissionResult;

    public PermissionUtils(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public void setInterfacePermissionResult(InterfacePermissionResult permissionResult) {
        this.permissionResult = permissionResult;
    }

    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionResult.onGranted();
        } else {
            // The answer arrives later in the activity's onRequestPermissionsResult. When that
            // result is forwarded, requestCode and permissions are not looked at, so any forwarded
            // result is treated as this request's.
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Called from the activity's onRequestPermissionsResult.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, which the system delivers when the request is cancelled, counts
        // as denied. Otherwise every entry must be PERMISSION_GRANTED; one denial among several
        // permissions makes the whole result denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionResult.onGranted();
        } else {
            permissionResult.onDenied();
        }
    }
}
