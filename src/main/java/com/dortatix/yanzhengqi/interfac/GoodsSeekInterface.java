/*
 * Single-method contract receiving goods search filters: status, pay type, type, text and order
 * source.
 */
package com.dortatix.yanzhengqi.interfac;

public interface GoodsSeekInterface {

    void getGoodsSeek(String status, String payType, String type, String text, String orderSource);

}
