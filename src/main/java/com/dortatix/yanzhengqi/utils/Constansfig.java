/*
 * Holds two mutable static fields read and written across the app.
 */
package com.dortatix.yanzhengqi.utils;

public class Constansfig {
    public static boolean WITHDRAW = false;//判断是否为提现
    public static String DOWNLOAD_BILL = "";
}
