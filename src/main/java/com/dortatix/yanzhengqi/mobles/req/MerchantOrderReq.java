package com.dortatix.yanzhengqi.mobles.req;

/**
 * Every field is a public string and is null unless assigned. The dates and page number are not
 * parsed here.
 */
public class MerchantOrderReq {

    // 商户号
    public String merchantId;

    // 输入查询条件
    public String userId;

    // 订单号
    public String orderNo;

    // 订单类型
    public String payType;

    // 订单来源
    public String pType;

    // 开始日期
    public String start;

    // 结束日期
    public String end;

    // 页码
    public String pageNo;
}
