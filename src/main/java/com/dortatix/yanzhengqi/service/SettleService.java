/*
 * Requests settlement data at three levels: a paged settlement list, settlement records filtered
 * by a settle channel, and the settlement detail of a single order. Each method copies a request
 * object or its arguments into a string map and converts it to JSON. That JSON is passed with a
 * model class to MyProjectApi.buildJson, whose callback delivers the result. The instance is
 * created on first access and then reused.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NewSettleDocModel;
import com.dortatix.yanzhengqi.mobles.NewSettleModel;
import com.dortatix.yanzhengqi.mobles.SettleDocDetailModel;
import com.dortatix.yanzhengqi.mobles.req.SettleDocReq;
import com.dortatix.yanzhengqi.mobles.req.SettleReq;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettleService {
    private static SettleService sInstance;
    private SettleService(){}

    public static SettleService getInstance(){
        if (sInstance==null){
            sInstance = new SettleService();
        }
        return sInstance;
    }

    public void settleOrderList(Activity activity, SettleReq settleReq, ModelBase.OnResult callback) {
        Map<String, String> params = new HashMap<>();
        // All seven fields are put unconditionally, so a null filter enters the map as a null
        // value. Page size goes under the key size, not pageSize as in the order requests.
        params.put("merchantId",settleReq.merchantId);
        params.put("userId",settleReq.userId);
        params.put("start",settleReq.start);
        params.put("end",settleReq.end);
        params.put("paymentStatus",settleReq.paymentStatus);
        params.put("pageNo",settleReq.pageNo);
        params.put("size",settleReq.size);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity,"https://a.api.example/pj/v1/mer/getSettleListNew",json, NewSettleModel.class,callback);
    }

    public void getSettleByChannel(Activity activity, SettleDocReq settleDocReq, ModelBase.OnResult callback){
        Map<String, String> params = new HashMap<>();
        params.put("merchantId",settleDocReq.merchantId);
        params.put("start",settleDocReq.start);
        params.put("end",settleDocReq.end);
        // settleChannel is the only filter that differs from settleOrderList; the page keys are
        // again pageNo and size.
        params.put("settleChannel",settleDocReq.settleChannel);
        params.put("pageNo",settleDocReq.pageNo);
        params.put("size",settleDocReq.size);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity,"https://a.api.example/pj/v1/mer/getSettleByChannel",json, NewSettleDocModel.class,callback);
    }

    public void getOrderDetail(Activity activity,String orderOid,String orderType,String payType, ModelBase.OnResult callback) {
        Map<String, String> params = new HashMap<>();
        // The argument named orderOid is sent under orderNo, alongside orderType and payType
        // exactly as given.
        params.put("orderNo",orderOid);
        params.put("orderType",orderType);
        params.put("payType",payType);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity,"https://a.api.example/pj/v1/mer/getSettleInfo",json, SettleDocDetailModel.class,callback);
    }
}
