package com.dortatix.yanzhengqi.mobles;

/**
 * A refundable order of the merchant (refundOrderList); oid is sent to canRefund/refundOrder.
 */
public class RefundBean {
    /**
     * Gson fills each field from the reply's key of the same name, and the values stay strings,
     * amount included.
     */
    private String oid;
    private String orderNo;
    private String amount;
    private String createTime;

    public String getOid() {
        return oid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
