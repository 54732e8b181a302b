package com.dortatix.yanzhengqi.utils;

import com.dortatix.yanzhengqi.utils.json.MainEncrypt;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The encrypted request body ("data@key") of the verification log decodes to what was sent. */
public class MainEncryptTest {

    @Test
    public void encryptedBodyDecodesAfterTheKeySplit() {
        String json = "{\"merchantId\":\"m1\",\"scanKey\":\"张三\",\"pageNo\":\"1\"}";
        String body = MainEncrypt.encrypt(json);
        // The body is exactly data@key, so neither part may contain "@".
        String[] dataAndKey = body.split("@");
        assertEquals(2, dataAndKey.length);
        assertNotEquals(json, dataAndKey[0]);
        assertEquals(json, new MainEncrypt().decode(dataAndKey[0], dataAndKey[1]));
    }
}
