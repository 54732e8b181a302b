/*
 * Declares string constants for SSL material: the BKS key store type, plus a file name and a
 * password for a key store and for a certificate.
 */
package com.dortatix.yanzhengqi.network.ssl;

public class CertificateConfig {
    public static final String KEY_STORE_TYPE_BKS = "BKS";

    public static final String keyStoreFileName = "a.shop.example.bks";
    public static final String keyStorePassword = "KEYSTORE_PASSWORD";

    public static final String trustStoreFileName = "a.shop.example.cer";
    public static final String trustStorePassword = "TRUSTSTORE_PASSWORD";

}
