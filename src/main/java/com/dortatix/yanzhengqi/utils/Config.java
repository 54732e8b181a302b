package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本更新信息, filled from the update check before UpdateManager shows its dialog.
 */
public class Config {

    /**
     * All four fields are null until the update check sets them.
     */
    public static String DOWNLOAD_URL;
    /** "1": forced update */
    public static String STATUS;
    public static String MESSAGE;
    public static String SERVERVERSION;

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info is missing, the caller gets an empty string rather than an
            // exception.
            return "";
        }
    }
}
