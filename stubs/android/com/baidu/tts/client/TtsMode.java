// Stand-in for Baidu TTS (com.baidu.tts): the engine mode (MIX: online with the offline files as fallback).
package com.baidu.tts.client;

public enum TtsMode {
    /**
     * Baidu TTS also has ONLINE.
     */
    MIX
}
