/*
 * Configures the Baidu SpeechSynthesizer singleton and relays speak and release to it. init sets
 * the listener, app id, keys and each engine parameter, then calls initTts with the mode; a
 * nonzero result returns false and sends nothing, while zero sends INIT_SUCCESS to mainHandler.
 * The public constructor runs init at once and drops its boolean, so callers learn of success only
 * through that message.
 */
package com.dortatix.yanzhengqi.bdvoice.control;

import android.content.Context;
import android.os.Handler;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dortatix.yanzhengqi.bdvoice.main.MainHandlerConstant;

import java.util.Map;

/**
 * Drives the Baidu SpeechSynthesizer with an InitConfig on the calling thread. Once the engine is
 * ready, INIT_SUCCESS is sent to the main handler.
 */
public class MySyntherizer {
    protected Context context;
    protected Handler mainHandler;
    protected SpeechSynthesizer mSpeechSynthesizer;

    /**
     * Leaves init to a subclass, which has to call it before speak or release, since
     * mSpeechSynthesizer stays null until then.
     */
    protected MySyntherizer(Context context, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
    }

    public MySyntherizer(Context context, InitConfig config, Handler mainHandler) {
        this(context, mainHandler);
        init(config);
    }

    protected boolean init(InitConfig config) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        // Parameters are set before initTts so the engine starts with them.
        for (Map.Entry<String, String> e : config.getParams().entrySet()) {
            mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
        }
        // initTts gives 0 on success; any other code makes init return false.
        if (mSpeechSynthesizer.initTts(config.getTtsMode()) != 0) {
            return false;
        }
        mainHandler.sendEmptyMessage(MainHandlerConstant.INIT_SUCCESS);
        return true;
    }

    public int speak(String text) {
        // Returns the engine's own result code for the request.
        return mSpeechSynthesizer.speak(text);
    }

    public void release() {
        mSpeechSynthesizer.release();
    }
}
