/*
 * Carries query parameters as public Strings, all null until the caller sets them.
 */
package com.dortatix.yanzhengqi.mobles.req;

public class SettleReq {


    public String merchantId;

    public String userId;


    public String paymentStatus;


    public String start;


    public String end;

    public String pageNo;


    public String size;
}
