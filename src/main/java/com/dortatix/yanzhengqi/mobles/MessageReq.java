/*
 * Message request parameters: page defaults to 1 and size to 10, and the other fields start null.
 */
package com.dortatix.yanzhengqi.mobles;

public class MessageReq {

    public String merchantId;
    public String pageSize = "10";
    public String pageNo = "1";
    public String userId;
    public String id;
}
