/*
 * Builds a socket factory that trusts one X.509 certificate read from an app asset. The
 * certificate goes into an empty in-memory key store, a trust manager factory is built from that
 * store, and a TLS context is initialised with its trust managers. A failure at any step returns
 * null after the stack trace is printed.
 */
package com.dortatix.yanzhengqi.network.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * SSL for the network queue: trusts the server certificate named by CertificateConfig when that
 * asset is shipped; without it returns null, so the platform default is used.
 */
public class SelfSSLSocketFactory {

    public static SSLSocketFactory getSSLSocketFactory(Context context) {
        InputStream in;
        try {
            in = context.getAssets().open(CertificateConfig.trustStoreFileName);
        } catch (IOException e) {
            // Returning here before the second try means the finally block never sees an unopened
            // stream.
            return null;
        }
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; setCertificateEntry throws on a store that
            // has not been loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is sent; a null SecureRandom lets the
            // platform choose its source.
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Runs on both the success and the failure path, so the asset stream is closed
                // either way.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
