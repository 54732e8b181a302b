package com.dortatix.yanzhengqi.print;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The default Bluetooth printer (address and name), kept in the private preferences file
 * "printer"; every write uses commit.
 */
public class PrintUtil {
    private static final String PRINTER_STORE_FILE = "printer";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PRINTER_STORE_FILE, Context.MODE_PRIVATE);
    }

    /** The saved address, or "" when no printer has been chosen. */
    public static String getDefaultBluethoothDeviceAddress(Context context) {
        return getSp(context).getString("default_bluetooth_device_address", "");
    }

    public static void setDefaultBluetoothDeviceAddress(Context context, String address) {
        // commit blocks until the value is written, and its success flag is ignored.
        getSp(context).edit().putString("default_bluetooth_device_address", address).commit();
    }

    /**
     * The name is stored apart from the address, and setting one never changes the other.
     */
    public static void setDefaultBluetoothDeviceName(Context context, String name) {
        getSp(context).edit().putString("default_bluetooth_device_name", name).commit();
    }
}
