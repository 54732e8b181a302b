package com.dortatix.yanzhengqi;

import android.app.Activity;

import com.dortatix.yanzhengqi.base.AppInfo;
import com.dortatix.yanzhengqi.print.PrintQueue;
import com.dortatix.yanzhengqi.print.PrintUtil;

/**
 * Printer start-up for the screens that print.
 */
public class MainController {

    /** Loads the saved printer address into AppInfo and has PrintQueue connect to it, if any. */
    public static void initM(Activity activity) {
        // Set before tryConnect, the same order chooseDevice in BLuetoothListActivity uses when it
        // changes the printer.
        AppInfo.btAddress = PrintUtil.getDefaultBluethoothDeviceAddress(activity.getApplicationContext());
        PrintQueue.getQueue(activity.getApplicationContext()).tryConnect();
    }
}
