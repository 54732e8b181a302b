/*
 * Holds a read buffer, its byte count and the text decoded from them.
 */
package com.dortatix.yanzhengqi.bt;

public class BtMsgReadEvent {
    public byte[] buffer;
    public int bytes;
    public String message;
    public BtMsgReadEvent(int bytes, byte[] buffer){
        this.buffer = buffer;
        this.bytes = bytes;
        // Decodes only the first bytes entries with the platform charset; a count beyond the
        // buffer length throws.
        message = new String(buffer, 0, bytes);
    }
}
