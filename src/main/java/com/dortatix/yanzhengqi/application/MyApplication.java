package com.dortatix.yanzhengqi.application;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static Context mContext;

    /**
     * 未读推送数: the push receiver raises it, the home tab sets it back to 0.
     */
    public static int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically keeps no
        // screen alive.
        mContext = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
