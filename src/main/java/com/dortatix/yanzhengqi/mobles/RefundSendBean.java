package com.dortatix.yanzhengqi.mobles;

/**
 * The order that canRefund/refundOrder answer about (poidVo of RefundSendModel). Nothing reads its
 * fields, so none are declared; Gson skips the keys.
 */
public class RefundSendBean {
}
