package com.dortatix.yanzhengqi.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values handed from one component to another (e.g. the APK link for LoadApkService).
 */
public class LocalData {

    private static final Map<String, Object> data = new HashMap<String, Object>();

    public static synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    public static synchronized Object getAndRemove(String key) {
        // The value is removed as it is read, so a second read of the same key gets null.
        return data.remove(key);
    }
}
