/*
 * Collects the account-level requests: login, password change, unread message count, home-page
 * figures, code-based login and verification, version check, mobile lookup and settlement status.
 * Every method maps its inputs into a string map, wraps it in a JSONObject and passes it to
 * MyProjectApi.buildJson with the model class for the reply. Results therefore arrive only through
 * the ModelBase.OnResult callback. Most calls also read checkUid or merId from the UserPersist
 * bean at call time; login and the four code-based calls use only their arguments. The three
 * methods with no Activity parameter pass null to buildJson instead.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.AppUpdateModel;
import com.dortatix.yanzhengqi.mobles.GetMobileModel;
import com.dortatix.yanzhengqi.mobles.GetSettlementStatusModel;
import com.dortatix.yanzhengqi.mobles.HomeOrderModel;
import com.dortatix.yanzhengqi.mobles.MessageCount;
import com.dortatix.yanzhengqi.mobles.MessageCountReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.NumberModel;
import com.dortatix.yanzhengqi.mobles.NumberVerifyModel;
import com.dortatix.yanzhengqi.mobles.QRModel;
import com.dortatix.yanzhengqi.mobles.QRVerifyModel;
import com.dortatix.yanzhengqi.mobles.SetPwdModel;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserService {
    private static UserService sInstance;
    private UserService(){}
    /**
     * Creates the instance only while the field is null and returns the same one afterwards.
     */
    public static UserService getInstance(){
        if(sInstance == null){
            sInstance = new UserService();
        }
        return sInstance;
    }

    public void login(Activity activity, String user, String password, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the two arguments are sent; nothing is read from UserPersist.
        params.put("loginName", user);
        params.put("password", password);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/user/loginMerchant", json, UserModel.class, callBack);
    }

    public void setPassWord(Activity activity, String checkUid, String oldPwd, String newPwd, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // checkUid is a caller argument while userId comes from the stored bean. The two are sent
        // as separate keys, and nothing here checks that they match.
        params.put("checkUid", checkUid);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/changePwd", json, SetPwdModel.class, callBack);
    }

    public void getMessageCount(Activity activity, MessageCountReq messageCountReq, ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantId", messageCountReq.merchantId);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/getUnreadCount", json, MessageCount.class, callBack);
    }

    public void merIndex(Activity activity,String startDate,String endDate,String dataType,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        // merchantId and userId come from the stored bean, while startDate, endDate and dataType
        // are sent exactly as given. Their format is therefore set entirely by the caller.
        params.put("merchantId", UserPersist.getUserBean().merId);
        params.put("userId", UserPersist.getUserBean().checkUid);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("dataType", dataType);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/merIndex", json, HomeOrderModel.class, callBack);
    }

    public void QRLogin(Activity activity,String userUid,String merchantId,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        // Unlike the three code-based calls that follow, this one takes an Activity. It sends
        // userUid and merchantId to a different host from the main endpoints.
        params.put("userUid", userUid);
        params.put("merchantId", merchantId);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "http://uat.tickets.example:8888/f/app/mer/checkList.json", json, QRModel.class, callBack);
    }

    public void numberLogin(String number,String merchantId,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", number);
        params.put("merchantId", merchantId);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(null, "http://uat.tickets.example:8888/f/app/mer/numberLogin.json", json, NumberModel.class, callBack);
    }

    public void NumberVerify(String per_uid,String merchantId,String checkUid,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        // NumberVerify and QRVerify build identical bodies from per_uid, merchantId and checkUid,
        // and differ only in endpoint and reply model.
        params.put("per_uid", per_uid);
        params.put("merchantId", merchantId);
        params.put("checkUid", checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(null, "http://uat.tickets.example:8888/f/app/mer/numberVerify.json", json, NumberVerifyModel.class, callBack);
    }

    public void QRVerify(String per_uid,String merchantId,String checkUid,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        params.put("per_uid", per_uid);
        params.put("merchantId", merchantId);
        params.put("checkUid", checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(null, "http://uat.tickets.example:8888/f/app/mer/qrVerify.json", json, QRVerifyModel.class, callBack);
    }

    public void code(Activity activity,String version,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        // phoneType is a fixed value, so every version check reports the same platform. version is
        // passed through as given, together with the stored user id.
        params.put("phoneType", "android_m");
        params.put("version", version);
        params.put("userId", UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/commonApi/getVersion", json, AppUpdateModel.class, callBack);
    }

    public void getMobile(Activity activity,ModelBase.OnResult callBack){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/getMobile", json, GetMobileModel.class, callBack);
    }

    public void getUserSettlementStatus(Activity activity,String username,ModelBase.OnResult callback){
        Map<String, String> params = new HashMap<String, String>();
        // The username argument is sent under the key user, next to userId from the stored bean.
        params.put("user",username);
        params.put("userId",UserPersist.getUserBean().checkUid);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/getUserSettlementStatus", json, GetSettlementStatusModel.class, callback);
    }
}
