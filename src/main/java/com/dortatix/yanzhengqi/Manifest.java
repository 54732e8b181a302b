package com.dortatix.yanzhengqi;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dortatix.yanzhengqi.permission.JPUSH_MESSAGE";
    }
}
