/*
 * Callback that reports a connection state as an int.
 */
package com.dortatix.yanzhengqi;

public interface OnConnectCallBack {
    public void getConnectState(int state);
}
