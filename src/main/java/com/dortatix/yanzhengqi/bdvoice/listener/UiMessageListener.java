package com.dortatix.yanzhengqi.bdvoice.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.dortatix.yanzhengqi.bdvoice.main.MainHandlerConstant;

/**
 * Passes each speech callback to the main handler as a PRINT message whose obj is a line of text.
 */
public class UiMessageListener implements SpeechSynthesizerListener {
    private Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始回调, 序列号:" + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        sendMessage("播放进度回调, 序列号:" + utteranceId + " 进度:" + progress);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束回调, 序列号:" + utteranceId);
    }

    /**
     * Callbacks arrive on the engine's thread. Posting to mainHandler moves the text to that
     * handler's thread.
     */
    private void sendMessage(String message) {
        Message msg = Message.obtain();
        msg.what = MainHandlerConstant.PRINT;
        msg.obj = message;
        mainHandler.sendMessage(msg);
    }
}
