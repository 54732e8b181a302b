/*
 * Sends two merchant requests for a date range: one applies for settlement, the other fetches the
 * account statement image. Both build the same flat string map from the request's merchantId,
 * start and end plus the stored user's checkUid. They wrap it in a JSONObject and pass it to
 * MyProjectApi.buildJson with the model class the response is parsed into and the caller's
 * listener. The class is used through a lazily created single instance.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.DownLoadBillModel;
import com.dortatix.yanzhengqi.mobles.GetAdvanceModel;
import com.dortatix.yanzhengqi.mobles.GetAdvanceReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @describe 提现申请
 */
public class WithDrawService {
    private static WithDrawService sInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WithDrawService getInstance() {
        if (sInstance == null) {
            sInstance = new WithDrawService();
        }
        return sInstance;
    }

    /**
     * 提现申请
     *
     * @param activity Activity
     * @param listener 回调
     */
    public void getCommitWithdraw(Activity activity, GetAdvanceReq req, ModelBase.OnResult listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("merchantId", req.merchantId);
        param.put("start", req.start);
        param.put("end", req.end);
        // userId is not taken from req but from the user bean held by UserPersist, so the stored
        // user must be set before either request is sent.
        param.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(param);
        // The reply is parsed as GetAdvanceModel and handed to listener; this method returns
        // before the request completes.
        MyProjectApi.getInstance().buildJson(activity, "https://a.merchant-api.example/pj/v1/mer/applyForSettlement", json, GetAdvanceModel.class, listener);
    }

    /**
     * 下载对账单
     *
     * @param activity Activity
     * @param listener 回调
     */
    public void getDownLoadBill(Activity activity, GetAdvanceReq req, ModelBase.OnResult listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("merchantId", req.merchantId);
        param.put("start", req.start);
        param.put("end", req.end);
        param.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(param);
        // Same parameters as the settlement request; only the endpoint and the response model,
        // DownLoadBillModel, differ.
        MyProjectApi.getInstance().buildJson(activity, "https://a.merchant-api.example/pj/v1/mer/getAccountStatemenImg", json, DownLoadBillModel.class,
                listener);
    }

}
