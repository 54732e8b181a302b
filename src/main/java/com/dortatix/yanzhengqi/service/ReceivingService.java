/*
 * Groups a merchant's refund-order requests and its receipts list behind a lazily created
 * singleton. sendRefund and commitRefund send identical bodies built from oid, merId and the
 * stored user id. They differ only in endpoint, and both parse into RefundSendModel. The refund
 * calls read userId from UserPersist each time they run, while getReceList takes everything from
 * its RecivingReq.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.ReceivingMoble;
import com.dortatix.yanzhengqi.mobles.RecivingReq;
import com.dortatix.yanzhengqi.mobles.RefundModel;
import com.dortatix.yanzhengqi.mobles.RefundSendModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReceivingService {
    private static ReceivingService sInstance;
    private ReceivingService(){}

    public static ReceivingService getInstance() {
        if (sInstance == null)
        {
            sInstance = new ReceivingService();
        }
        return sInstance;
    }

    public void getRefundList(Activity activity, String merid, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // The merchant key here is merId, while several other requests use merchantId; each
        // endpoint receives the name its method puts.
        params.put("merId", merid);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/commonApi/refundOrderList", json, RefundModel.class, callBack);
    }

    public void sendRefund(Activity activity, String merId, String oid, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("oid", oid);
        params.put("merId", merId);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/commonApi/canRefund", json, RefundSendModel.class, callBack);
    }

    public void commitRefund(Activity activity, String merId, String oid, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("oid", oid);
        params.put("merId", merId);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/commonApi/refundOrder", json, RefundSendModel.class, callBack);
    }

    public void getReceList(RecivingReq recivingReq, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantId", recivingReq.merchantId);
        // pageNo is read through the RecivingReq class, so it is a static field shared by every
        // request, not a value of the recivingReq argument like the other fields.
        params.put("pageNo", RecivingReq.pageNo);
        params.put("pageSize", recivingReq.pageSize);
        params.put("start", recivingReq.start);
        params.put("end", recivingReq.end);
        params.put("scanKey", recivingReq.scanKey);
        JSONObject json = new JSONObject(params);
        // This method has no Activity parameter and passes null to buildJson. It also targets a
        // different host from the other three calls in this class.
        MyProjectApi.getInstance().buildJson(null, "http://uat.tickets.example:8888/f/app/mer/receList.json", json, ReceivingMoble.class, callBack);
    }

}
