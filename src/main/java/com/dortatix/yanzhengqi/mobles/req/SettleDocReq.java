package com.dortatix.yanzhengqi.mobles.req;

/**
 * The page number and page size are strings and are not range-checked in this class.
 */
public class SettleDocReq {
    // 商户号
    public String merchantId;

    // 开始日期
    public String start;

    // 结束日期
    public String end;

    // 对账类型
    public String settleChannel;

    // 页码
    public String pageNo;

    // 页大小
    public String size;
}
