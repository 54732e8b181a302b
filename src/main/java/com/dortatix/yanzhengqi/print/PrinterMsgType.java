/*
 * Two int codes for message kinds: a state change and a toast.
 */
package com.dortatix.yanzhengqi.print;


public class PrinterMsgType {

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_TOAST = 2;
}
