/*
 * Builds an SSLSocketFactory that trusts one certificate read from the app's assets. One lazily
 * created instance is shared through getInstance. Its context field is set by
 * HttpsUtil_MembersInjector, and that must happen before createSocketFactory is called. The
 * factory loads the PEM asset into an empty in-memory KeyStore, derives trust managers from it,
 * and initialises an SSLContext with them.
 */
package com.syrelio.driver.common.retrofit;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtil {
    static HttpsUtil instance;
    private HttpsUtil() {

    }
    /**
     * This field stays null until it is injected; getInstance does not inject it.
     */
    @Inject
    Context context;

    public static HttpsUtil getInstance() {
        if (instance == null) {
            instance = new HttpsUtil();
        }
        return instance;
    }

    public SSLSocketFactory createSocketFactory() {

        SSLSocketFactory socketFactory = null;
        InputStream inputStream = null;
        try {
            // A null context or a missing asset throws here, and the catch below turns any failure
            // into a null return.
            inputStream = context.getAssets().open("ssl_certificate.pem");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());// 创建一个证书库
            // Loading with null creates an empty store; setCertificateEntry would throw on a
            // KeyStore that was never loaded.
            keyStore.load(null);

            keyStore.setCertificateEntry("Q201705ClientDSpecial",
                    cf.generateCertificate(inputStream));
            if(inputStream != null) {
                try{
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 根据KeyStore创建TrustManager
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());//SSL证书
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketFactory;
    }
}
