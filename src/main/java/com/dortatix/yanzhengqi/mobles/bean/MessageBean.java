package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One message of the merchant message list; id is the paging cursor.
 */
public class MessageBean {
    /**
     * id is kept as text and is sent back unchanged as the next page's cursor.
     */
    private String id;
    private String createDateShow;
    private String orderType;
    private String orderStatus;
    private String acId;
    private String acName;
    private String amount;
    private String orderNo;
    /**
     * read_status is kept as text, like every field here, and nothing in this class parses or
     * compares it.
     */
    private String read_status;

    public String getId() {
        return id;
    }

    public String getCreateDateShow() {
        return createDateShow;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAcId() {
        return acId;
    }

    public String getAcName() {
        return acName;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRead_status() {
        return read_status;
    }
}
