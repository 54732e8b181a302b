/*
 * Message-type codes; only a Bluetooth status change, value 1, is defined.
 */
package com.dortatix.yanzhengqi.bt;

public class BtMsgType{
    public static final int BLUETOOTH_STATUS_CHANGE = 1;

}
