/*
 * Receiving-list request parameters: paging, a start and end date, pay type, scan key, merchant
 * and version, all held as strings.
 */
package com.dortatix.yanzhengqi.mobles;

public class RecivingReq {
    /**
     * Static, so one value is shared by every RecivingReq; changing it through one request changes
     * it for all of them.
     */
    public static String pageNo = "1";
    public String pageSize = "10";
    public String start;
    public String end;
    public String payType;
    public String scanKey;
    public String merchantId;
    public String version;

    /**
     * Lists only the instance fields, so the static pageNo is left out.
     */
    @Override
    public String toString() {
        return "RecivingReq{" +
                "merchantId='" + merchantId + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", payType='" + payType + '\'' +
                ", scanKey='" + scanKey + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
