// Stand-in for Baidu TTS (com.baidu.tts): the engine's log switch.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static boolean printable;

    /**
     * Only stores the flag; Baidu TTS switches its engine logs.
     */
    public static void printable(boolean enable) {
        printable = enable;
    }
}
