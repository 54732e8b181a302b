/*
 * Shows short toasts. The one-argument form uses MyApplication.getContext(), so code without an
 * Activity at hand can still show a message.
 */
package com.dortatix.yanzhengqi.utils;

import android.content.Context;
import android.widget.Toast;

import com.dortatix.yanzhengqi.application.MyApplication;

public class MyToast {

    public static void show(String msg) {
        show(msg, MyApplication.getContext());
    }

    public static void show(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
