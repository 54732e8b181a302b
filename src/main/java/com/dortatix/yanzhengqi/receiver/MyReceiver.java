package com.dortatix.yanzhengqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.network.ApiConstants;

/**
 * Receives the push service's broadcasts and passes them on inside the app: a custom message
 * (a new payment) as FLAG_PUSH_MESSAGE with "message_alert", the registration id as
 * FLAG_PUSH_REGID with "regId".
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other push action reaches neither branch and is dropped.
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            // regId is forwarded as it is, null included if the extra is missing.
            String regId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.e("[MyReceiver] 接收Registration Id : " + regId);
            Intent regIntent = new Intent(ApiConstants.FLAG_PUSH_REGID);
            regIntent.putExtra("regId", regId);
            context.sendBroadcast(regIntent);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            LogUtils.e("[MyReceiver] 接收到推送下来的自定义消息: " + message);
            // This counts every custom message since the process started, and nothing here resets
            // it.
            MyApplication.count++;
            Intent msgIntent = new Intent(ApiConstants.FLAG_PUSH_MESSAGE);
            // Receivers of FLAG_PUSH_MESSAGE read the text under "message_alert", so keep that key
            // in step with them.
            msgIntent.putExtra("message_alert", message);
            context.sendBroadcast(msgIntent);
        }
    }
}
