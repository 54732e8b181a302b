/*
 * Four status strings from one reply; their values are not interpreted here.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class GetSettlementStatusBean
{
    public String loginFlag;
    public String refundGoodsStatus;
    public String settlementStatus;
    public String refundStatus;
}
