/*
 * Holds the server addresses and a few string keys that the network layer uses; nothing here runs
 * at request time. Most endpoint URLs are built by appending a path to NEW_BASE_URL or to one of
 * the two prefixes derived from it, so editing a prefix moves every endpoint built on it.
 * BASE_URL, BASE_URL_MEMBER, BASE_URL_MER and URL_QRLOGIN are separate full literals that follow
 * none of those prefixes.
 */
package com.dortatix.yanzhengqi.network;

public class ApiConstants {

    /**
     * These legacy prefixes share one host but are independent literals, so a host change has to
     * be made in each of them and in URL_QRLOGIN as well.
     */
    public static final String BASE_URL = "http://uat.backend.example:8888/";
    public static final String BASE_URL_MEMBER = "http://uat.backend.example:8888/f/app/member/";


    public static final String BASE_URL_MER = "http://uat.backend.example:8888/f/app/mer/";

    /**
     * 登录接口
     */
    public static final String URL_QRLOGIN = "http://uat.backend.example:8888/f/app/mer/checkList.json";
    /**
     * MyProjectApi.diaplayImage prepends this prefix to the relative path it is given, so image
     * paths passed there must not carry a scheme or host.
     */
    public static final String BASE_URL_IMAGE = "https://a.media.example/";
    public static final String NEW_BASE_URL = "https://a.media.example/pj/v1/";
    /**
     * A concatenation of constants like this is a compile-time constant that javac inlines into
     * every class reading it, so after a prefix changes the dependent classes must be recompiled
     * too, not just this one.
     */
    public static final String NEW_BASE_URL_MER = NEW_BASE_URL + "mer/";
    public static final String NEW_BASE_URL_GOODS = NEW_BASE_URL + "pBigGoods/";
    public static final String URL_GOODS_ORDER_LIST = NEW_BASE_URL_GOODS + "getNewGoodsOrderlist";
    public static final String URL_GOODS_SEND_DELIVER = NEW_BASE_URL_GOODS + "confirmGoodsOrderInfo";
    public static final String URL_DELIVER_LIST = NEW_BASE_URL_GOODS + "getLogisticsCompanyInfo";
    public static final String URL_ORDER_STATUS = NEW_BASE_URL_GOODS + "getOrderStatusInfo";
    public static final String URL_PAY_TYPE = NEW_BASE_URL_GOODS + "getPayTypeInfo";
    public static final String URL_GOODS_ORDER_INFO = NEW_BASE_URL_GOODS + "getAllGoodsInfoByOrderNo";
    public static final String URL_GOODS_ORDER_DETAIL = NEW_BASE_URL_GOODS + "getNewGoodsOrderDetailInfo";
    public static final String URL_EXCHANGE_CODE = NEW_BASE_URL_GOODS + "activTicketNo";
    public static final String URL_REFUND_INFO = NEW_BASE_URL_GOODS + "getGoodsOrderRefund";
    public static final String URL_REFUND_CHECK = NEW_BASE_URL_GOODS + "auditGoodsOrderRefund";
    /**
     * The refund and version endpoints sit under the commonApi path of NEW_BASE_URL rather than
     * under the goods or merchant prefix.
     */
    public static final String URL_REFUND_SEND = NEW_BASE_URL + "commonApi/canRefund";
    public static final String URL_REFUND_COMMIT = NEW_BASE_URL + "commonApi/refundOrder";
    public static final String URL_REFUND_LIST = NEW_BASE_URL + "commonApi/refundOrderList";
    public static final String URL_GOODS_REFUND_LIST = NEW_BASE_URL_GOODS + "getGoodsRefundOrderlist";
    public static final String URL_GOODS_ORDER_REFUND_DETAIL = NEW_BASE_URL_GOODS + "getGoodsOrderDetailInfoByRefund";
    public static final String GOODS_PIAO_TICKET = NEW_BASE_URL_MER + "listTicketByMer";
    public static final String URL_MERCHANT_ORDER_LIST = NEW_BASE_URL_MER + "listPayRecordByMer";
    public static final String URL_MERMESSREADCOUNT = NEW_BASE_URL_MER + "getUnreadCount";
    public static final String URL_MESSAGE = NEW_BASE_URL_MER + "getMerMessList";
    public static final String URL_LOGIN = NEW_BASE_URL + "user/loginMerchant";
    public static final String URL_SETTLEMENT_STATUS = NEW_BASE_URL_MER + "getUserSettlementStatus";
    public static final String URL_MER_ORDER_DETAIL = NEW_BASE_URL_MER + "merPayRecordDetailByOrderNo";
    public static final String URL_JIESUAN_COMMIT = NEW_BASE_URL_MER + "applyForSettlement";
    public static final String URL_SETPASSWORD = NEW_BASE_URL_MER + "changePwd";
    public static final String URL_MER_INFO = NEW_BASE_URL_MER + "getMerInfo";
    public static final String URL_DOWNLOADBILL = NEW_BASE_URL_MER + "getAccountStatemenImg";
    public static final String URL_GETMOBILE = NEW_BASE_URL_MER + "getMobile";
    public static final String KEY_APK_DOWNLOAD_URL = "";
    public static final String URL_CODE = NEW_BASE_URL + "commonApi/getVersion";
    /**
     * The two FLAG_ values are string keys rather than addresses and are not built from any
     * prefix.
     */
    public static final String FLAG_PUSH_REGID = "com.push.regid";
    public static final String FLAG_PUSH_MESSAGE = "com.dortatix.yanzhengqi";

    //商家入驻
    public static final String URL_SETTLE_DOC_LIST = NEW_BASE_URL_MER + "getSettleByChannel";
    public static final String URL_SETTLE_DOC_DETAIL = NEW_BASE_URL_MER + "getSettleInfo";
    public static final String URL_SETTLE_LIST = NEW_BASE_URL_MER + "getSettleListNew";
    public static final String URL_HOME_PAY_TYPE = NEW_BASE_URL_MER + "merIndexListType";
    public static final String URL_MER_INDEX = NEW_BASE_URL_MER + "merIndex";
}
