/*
 * Single-method contract receiving search type, search text and pay type as strings, in that
 * order.
 */
package com.dortatix.yanzhengqi.interfac;

public interface SettleSeekInterface {


    void getSettleSeek(String searchType, String searchText, String payType);
}
