/*
 * Encrypts and decrypts strings with DES under a key given as text. encode turns UTF-8 plain text
 * into Base64 cipher text, and decode reverses it. Both build a fresh Cipher through cipher on
 * each call, so no state is shared between calls. Any failure, such as a key shorter than 8 bytes
 * or input that is not valid Base64 cipher text, is rethrown unchecked.
 */
package com.dortatix.yanzhengqi.utils.json;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES with an 8-character key (ECB, PKCS5 padding); the cipher text travels as Base64 text.
 */
public class DESEncryptUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String key, String data) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8));
            // NO_WRAP keeps the output on one line, and decode reads it back with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String decode(String key, String data) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key's UTF-8 encoding. A shorter key throws, and
        // encode and decode wrap that in a RuntimeException.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
