package com.dortatix.yanzhengqi.base;

/**
 * Process-wide app values.
 */
public class AppInfo {
    /** Address of the Bluetooth printer that PrintQueue connects to; empty or null when none. */
    public static String btAddress;
}
