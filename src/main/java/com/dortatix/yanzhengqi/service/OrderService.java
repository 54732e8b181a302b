/*
 * Builds the order-listing requests and the lookups for the choices those lists filter on: pay
 * types, order statuses and home-page pay types. Request objects such as MerchantOrderReq and
 * GoodsOrderReq are copied field by field into a string map and turned into a JSONObject. That
 * JSON is passed to MyProjectApi.buildJson with the model class for the reply. One instance is
 * created lazily and shared.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.HomePayTypeModel;
import com.dortatix.yanzhengqi.mobles.MerOrderModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewGoodsOrderModel;
import com.dortatix.yanzhengqi.mobles.PayTypeModel;
import com.dortatix.yanzhengqi.mobles.req.GoodsOrderReq;
import com.dortatix.yanzhengqi.mobles.req.MerchantOrderReq;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderService {
    private static OrderService sInstance;
    private OrderService(){}

    public static OrderService getInstance() {
        if (sInstance == null)
        {
            sInstance = new OrderService();
        }
        return sInstance;
    }

    public void merchantOrderList(Activity activity, MerchantOrderReq merchantOrderReq, ModelBase.OnResult goodscallback) {
        Map<String, String> params = new HashMap<>();
        // userId here comes from the request object rather than from UserPersist, so the caller
        // must fill it in.
        params.put("userId", merchantOrderReq.userId);
        params.put("pageNo", merchantOrderReq.pageNo);
        params.put("merchantId", merchantOrderReq.merchantId);
        // orderNo, start and end are optional filters, added only when Utils.notEmpty accepts
        // them. payType and pType are put unconditionally, even when their fields are empty or
        // null.
        if (Utils.notEmpty(merchantOrderReq.orderNo))
            params.put("orderNo", merchantOrderReq.orderNo);
        params.put("payType", merchantOrderReq.payType);
        params.put("pType", merchantOrderReq.pType);
        if (Utils.notEmpty(merchantOrderReq.start))
            params.put("start", merchantOrderReq.start);
        if (Utils.notEmpty(merchantOrderReq.end))
            params.put("end", merchantOrderReq.end);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/listPayRecordByMer", json, MerOrderModel.class, goodscallback);
    }

    public void goodsOrderList(Activity activity, GoodsOrderReq goodsOrderReq, ModelBase.OnResult callback) {
        Map<String, String> params = new HashMap<>();
        // Every GoodsOrderReq field is copied without a check, so empty filters still reach the
        // map as keys.
        params.put("merId", goodsOrderReq.merId);
        params.put("orderNo", goodsOrderReq.orderNo);
        params.put("payType", goodsOrderReq.payType);
        params.put("orderStatus", goodsOrderReq.orderStatus);
        params.put("startOrderTime", goodsOrderReq.startOrderTime);
        params.put("endOrderTime", goodsOrderReq.endOrderTime);
        params.put("pageNo", goodsOrderReq.pageNo);
        params.put("pageSize", goodsOrderReq.pageSize);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getNewGoodsOrderlist",
                json, NewGoodsOrderModel.class, callback);
    }

    public void getPayTypeInfo(Activity activity, ModelBase.OnResult callback){
        Map<String, String> params = new HashMap<String, String>();
        // Takes no parameters; an empty JSON object is passed as the body.
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getPayTypeInfo", json, PayTypeModel.class, callback);
    }

    public void getOrderStatus(Activity activity, ModelBase.OnResult callback){
        Map<String, String> params = new HashMap<String, String>();
        JSONObject json = new JSONObject(params);
        // The reply is parsed into PayTypeModel, just as in getPayTypeInfo, so both lookups share
        // one reply shape.
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/pBigGoods/getOrderStatusInfo", json, PayTypeModel.class, callback);
    }

    public void getHomePayType(Activity activity, ModelBase.OnResult callback) {
        Map<String, String> params = new HashMap<>();
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/merIndexListType", json, HomePayTypeModel.class, callback);
    }
}
