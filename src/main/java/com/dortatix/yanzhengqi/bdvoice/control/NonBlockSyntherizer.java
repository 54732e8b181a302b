package com.dortatix.yanzhengqi.bdvoice.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * MySyntherizer whose engine calls run one after another on its own thread, so starting the
 * engine and speaking never block the caller.
 */
public class NonBlockSyntherizer extends MySyntherizer {
    private static final int INIT = 1;
    private static final int SPEAK = 2;
    private static final int RELEASE = 3;

    private HandlerThread hThread;
    private Handler tHandler;

    public NonBlockSyntherizer(Context context, InitConfig config, Handler mainHandler) {
        super(context, mainHandler);
        // One HandlerThread runs INIT, SPEAK and RELEASE in order. Texts queued before the engine
        // is ready are therefore spoken after INIT, in the order queued.
        hThread = new HandlerThread("NonBlockSyntherizer-thread");
        hThread.start();
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case INIT:
                        // The super calls run the engine code on this thread instead of queueing
                        // the message again.
                        NonBlockSyntherizer.super.init((InitConfig) msg.obj);
                        break;
                    case SPEAK:
                        NonBlockSyntherizer.super.speak((String) msg.obj);
                        break;
                    case RELEASE:
                        NonBlockSyntherizer.super.release();
                        // The looper stops only after release, so every message queued before
                        // RELEASE has already run.
                        hThread.quit();
                        break;
                }
            }
        };
        // init is queued, not called, so the constructor returns before the engine starts.
        tHandler.obtainMessage(INIT, config).sendToTarget();
    }

    /** Queues the text; returns 0 at once. */
    @Override
    public int speak(String text) {
        tHandler.obtainMessage(SPEAK, text).sendToTarget();
        return 0;
    }

    @Override
    public void release() {
        tHandler.sendEmptyMessage(RELEASE);
    }
}
