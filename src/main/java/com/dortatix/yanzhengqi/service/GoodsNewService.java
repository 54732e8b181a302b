/*
 * Wraps the goods-order, delivery, voucher-activation, ticket-type and refund-audit requests
 * behind one lazily created singleton. Each method copies its arguments into a HashMap of string
 * keys and values and converts that map to a JSONObject. It then hands the JSON to
 * MyProjectApi.getInstance().buildJson, together with an endpoint, the model class the reply
 * should be parsed into, and the caller's ModelBase.OnResult. Nothing is cached between calls. The
 * only shared state is the singleton reference and, for exchangeCode and getPiaoTicket, the user
 * bean read from UserPersist at call time. Methods return nothing, so results reach callers only
 * through the callback.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.DeliverModel;
import com.dortatix.yanzhengqi.mobles.ExchangeCodeModel;
import com.dortatix.yanzhengqi.mobles.GoodsMapModel;
import com.dortatix.yanzhengqi.mobles.GoodsOrderDetailModel;
import com.dortatix.yanzhengqi.mobles.GoodsOrderModel;
import com.dortatix.yanzhengqi.mobles.GoodsPiaoTicketModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.RefundInfoModel;
import com.dortatix.yanzhengqi.mobles.RefundListModel;
import com.dortatix.yanzhengqi.mobles.StringCode;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoodsNewService {
    /**
     * Set by getInstance on first use and reused afterwards; the class has no other fields, so
     * calls do not affect one another.
     */
    private static GoodsNewService sInstance;

    private GoodsNewService() {
    }

    /**
     * Creates the instance only while the field is still null, so later calls return the same
     * object.
     */
    public static GoodsNewService getInstance() {
        if (sInstance == null) {
            sInstance = new GoodsNewService();
        }
        return sInstance;
    }


    /**
     * 确认发货
     */
    public void sendDeliver(Activity activity, String orderNo, String expressCompany, String expressNo, ModelBase.OnResult deliverCallback) {
        // All three values are sent exactly as given, and the reply is parsed into
        // GoodsOrderModel.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("expressCompany", expressCompany);
        params.put("expressNo", expressNo);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/confirmGoodsOrderInfo",
                json, GoodsOrderModel.class, deliverCallback);
    }

    public void getOrderDetail(Activity activity,String orderOid, ModelBase.OnResult detailCallback) {
        Map<String, String> params = new HashMap<String, String>();
        // The argument is named orderOid but is sent under the key orderNo, the same key that
        // sendDeliver and getAllGoodsInfoByOrderNo use.
        params.put("orderNo", orderOid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getNewGoodsOrderDetailInfo",
                json, GoodsOrderDetailModel.class, detailCallback);
    }

    public void getOrderRefundDetail(Activity activity, String refundId, ModelBase.OnResult detailCallback) {
        // Looks an order up by refund id instead of order number. The reply is parsed into the
        // same GoodsOrderDetailModel as getOrderDetail, so callers receive one shape from both
        // lookups.
        Map<String, String> params = new HashMap<String, String>();
        params.put("refundId", refundId);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getGoodsOrderDetailInfoByRefund",
                json, GoodsOrderDetailModel.class, detailCallback);
    }


    public void getDeliverName(Activity activity, ModelBase.OnResult detailCallback) {
        // No parameters are needed; the empty map becomes an empty JSON object, which is still
        // passed to buildJson as the body.
        Map<String, String> params = new HashMap<String, String>();
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getLogisticsCompanyInfo",
                json, DeliverModel.class, detailCallback);
    }

    /**
     * 核销码激活
     */
    public void exchangeCode(Activity activity, String merchantId, String ticketNo, ModelBase.OnResult detailCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("ticketNo", ticketNo);
        // userId is not an argument: it is the checkUid of whatever bean UserPersist holds at the
        // moment of the call.
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/activTicketNo",
                json, ExchangeCodeModel.class, detailCallback);
    }


    //查看大订单中实物票完成情况
    public void getAllGoodsInfoByOrderNo(Activity activity, String orderNo, ModelBase.OnResult callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getAllGoodsInfoByOrderNo",
                json, GoodsMapModel.class, callback);
    }

    //查看票种信息
    public void getPiaoTicket(Activity mContext, String actCode, String pageNo, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // merchantId is taken from the stored user bean, so callers pass only actCode and pageNo,
        // the page number given as a string.
        params.put("merchantId", UserPersist.getUserBean().merId);
        params.put("actCode", actCode);
        params.put("pageNo", pageNo);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(mContext, "https://a.api.example/pj/v1/mer/listTicketByMer",
                json, GoodsPiaoTicketModel.class, callBack);
    }

    //退款列表
    public void getRefundList(Activity mContext, String merId, String auditType, String pageNo, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auditType", auditType);
        params.put("merchantId", merId);
        params.put("pageNo", pageNo);
        // The page size is fixed at ten rows. If the server counts pages from 1, pageNo "3" covers
        // rows 21 to 30.
        params.put("pageSize", "10");
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(mContext, "https://a.api.example/pj/v1/pBigGoods/getGoodsRefundOrderlist",
                json, RefundListModel.class, callBack);
    }

    //退款详情
    public void getRefundDetail(Activity mContext, String refundId, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Uses the same refundId key as getOrderRefundDetail but a different endpoint, and the
        // reply is parsed into RefundInfoModel instead of GoodsOrderDetailModel.
        params.put("refundId", refundId);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(mContext, "https://a.api.example/pj/v1/pBigGoods/getGoodsOrderRefund",
                json, RefundInfoModel.class, callBack);
    }

    //审核退款
    public void checkRefund(Activity mContext, String refundId, String auditStatus, String auditRemark, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("refundId", refundId);
        // auditStatus and auditRemark are passed through unchanged, and the reply is parsed into
        // StringCode.
        params.put("auditStatus", auditStatus);
        params.put("auditRemark", auditRemark);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(mContext, "https://a.api.example/pj/v1/pBigGoods/auditGoodsOrderRefund",
                json, StringCode.class, callBack);
    }

}
