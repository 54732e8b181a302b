/*
 * Fetches the merchant's message list and reports a message as used. Each request goes through
 * MyProjectApi.buildJson with a JSON body built from a string map. The single instance is created
 * on the first getInstance call and reused.
 */
package com.dortatix.yanzhengqi.service;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.MessageListMoble;
import com.dortatix.yanzhengqi.mobles.MessageReq;
import com.dortatix.yanzhengqi.mobles.MessageUsedMoble;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageService {
    private static MessageService sInstance;

    private MessageService(){}

    public static MessageService getInstance(){
        if (sInstance == null)
        {
            sInstance = new MessageService();
        }
        return sInstance;
    }

    public void getMessageList(Activity activity, MessageReq messageReq, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // merchantId, pageSize and id come from the MessageReq, while userId is read from
        // UserPersist. The body therefore mixes caller-supplied values with stored ones.
        params.put("merchantId", messageReq.merchantId);
        params.put("pageSize", messageReq.pageSize);
        params.put("userId", UserPersist.getUserBean().checkUid);
        params.put("id", messageReq.id);
        JSONObject json = new JSONObject(params);
        MyProjectApi.getInstance().buildJson(activity, "https://a.api.example/pj/v1/mer/getMerMessList", json, MessageListMoble.class, callBack);
    }

    public void MessageUsed(String id, ModelBase.OnResult callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        JSONObject json = new JSONObject(params);
        // This method has no Activity parameter and passes null to buildJson in its place. It also
        // targets a different host from getMessageList.
        MyProjectApi.getInstance().buildJson(null, "http://uat.tickets.example:8888/f/app/mer/messageUsed.json", json, MessageUsedMoble.class, callBack);
    }
}
