// Stand-in for Baidu TTS (com.baidu.tts): a speech engine that plays no sound; speak runs the listener and keeps the text.
package com.baidu.tts.client;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "MIX_MODE_DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static SpeechSynthesizer instance;
    private static String lastSpokenText;

    private final Map<String, String> params = new HashMap<String, String>();
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /** The text of the last speak call in this process, or null. */
    public static synchronized String getLastSpokenText() {
        return lastSpokenText;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** Returns 0: the engine is ready in that mode. */
    public int initTts(TtsMode mode) {
        // Always 0; credentials and model files go unchecked.
        return 0;
    }

    /** Runs the listener's start, progress and finish callbacks for the text; returns 0 (-1: no text). */
    public int speak(String text) {
        if (text == null) {
            return -1;
        }
        String utteranceId = String.valueOf(utterances++);
        synchronized (SpeechSynthesizer.class) {
            lastSpokenText = text;
        }
        if (listener != null) {
            listener.onSpeechStart(utteranceId);
            listener.onSpeechProgressChanged(utteranceId, text.length());
            listener.onSpeechFinish(utteranceId);
        }
        return 0;
    }

    /** Frees the engine: the next getInstance() gives a new one. */
    public void release() {
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        listener = null;
    }
}
