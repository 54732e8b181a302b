package com.dortatix.yanzhengqi.utils;

import android.app.NotificationManager;
import android.content.Context;

public class BadgeUtil {

    /**
     * Clears the unread badge: removes the app's notifications.
     */
    public static void resetBadgeCount(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only payment alerts.
        manager.cancelAll();
    }
}
