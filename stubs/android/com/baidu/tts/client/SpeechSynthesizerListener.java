// Stand-in for Baidu TTS (com.baidu.tts): callbacks while a text is spoken.
package com.baidu.tts.client;

/**
 * Baidu TTS also declares synthesis and onError callbacks.
 */
public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    /** progress: characters of the text spoken so far. */
    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);
}
