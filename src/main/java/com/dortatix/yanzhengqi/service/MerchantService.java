/*
 * Sends the two merchant-level requests: the detail of one payment record and the merchant's own
 * info, through a lazily created singleton. Both read the user id from UserPersist at call time.
 * Both pass a JSON body to MyProjectApi's buildJson, which delivers the parsed model to the
 * supplied callback.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.MerInfoModel;
import com.dortatix.yanzhengqi.mobles.MerOrderDetailModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MerchantService {
    private static MerchantService sInstance;

    private MerchantService(){}

    public static MerchantService getInstance(){
        if(sInstance == null){
            sInstance = new MerchantService();
        }
        return sInstance;
    }

    public void getOrderDetail(Activity activity, String recordId, String orderNo, String payType, ModelBase.OnResult goodscallback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserPersist.getUserBean().checkUid);
        // The three lookup keys are optional, and each is added only when Utils.notEmpty accepts
        // it. A call with only orderNo therefore sends userId and orderNo, with no recordId or
        // payType keys at all.
        if (Utils.notEmpty(recordId))
            params.put("recordId", recordId);
        if (Utils.notEmpty(orderNo))
            params.put("orderNo", orderNo);
        if (Utils.notEmpty(payType))
            params.put("payType", payType);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/merPayRecordDetailByOrderNo", json, MerOrderDetailModel.class, goodscallback);
    }

    public void getMerchantInfo(Activity activity, ModelBase.OnResult callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", UserPersist.getUserBean().checkUid);
        // Both ids come from the same stored user bean, so the caller supplies nothing but the
        // activity and the callback.
        params.put("merchantId", UserPersist.getUserBean().merId);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/getMerInfo", json, MerInfoModel.class, callback);
    }
}
