// Stand-in for xUtils 2 (com.lidroid.xutils): LogUtils.e logs through android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    /**
     * Fixed tag; xUtils builds it from the caller.
     */
    private static final String TAG = "LogUtils";

    public static void e(String content) {
        Log.e(TAG, content);
    }
}
