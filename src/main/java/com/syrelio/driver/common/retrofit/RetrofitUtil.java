/*
 * Creates a Retrofit service proxy for a given interface. createService builds an OkHttpClient
 * with two interceptors, both given the same preferences object. It may install the socket factory
 * from HttpsUtil, then builds Retrofit with FastJson conversion and RxJava call adapting. Every
 * call builds a new client and a new Retrofit instance, so reusing the returned service avoids
 * repeating that work.
 */
package com.syrelio.driver.common.retrofit;

import android.text.TextUtils;

import com.cynemex.network.Interceptor.ReceivedInterceptor;
import com.cynemex.network.Interceptor.RequestInterceptor;
import com.cynemex.network.converter.FastJsonConverterFactory;
import com.cynemex.utils.SP;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {
    private RetrofitUtil () {

    }
    public static <T> T createService(
            Class<T> clazz, String baseUrl, SP sharePrefence) {

        // Application interceptors run in the order they are added: ReceivedInterceptor first,
        // then RequestInterceptor.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(sharePrefence))
                .addInterceptor(new RequestInterceptor(sharePrefence));
        if ("Q201705ClientD".equals("Q201705ClientA")
                || "Q201705ClientD".equals("Q201705ClientB")
                || "Q201705ClientD".equals("Q201704ClientC")
                || "Q201705ClientD".equals("Q201705ClientD")) {

            SSLSocketFactory sslSocketFactory = HttpsUtil.getInstance().createSocketFactory();

            // createSocketFactory returns null on any failure. In that case neither the socket
            // factory nor the hostname verifier is set, and OkHttp's defaults apply.
            if (sslSocketFactory != null) {
                httpClient.hostnameVerifier((hostName, sslSession) -> verifyHost(hostName, sslSession)).
                        sslSocketFactory(sslSocketFactory, new X509TrustManager() {
                            @Override
                            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

                            }

                            @Override
                            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

                            }

                            @Override
                            public X509Certificate[] getAcceptedIssuers() {
                                return new X509Certificate[0];
                            }
                        });
            }

        }
        OkHttpClient client = httpClient.build();

        // Retrofit.Builder.baseUrl throws on a null or empty URL, so an empty value falls back to
        // a localhost placeholder that already ends with the required slash.
        baseUrl = TextUtils.isEmpty(baseUrl) ? "http://localhost/" : baseUrl;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(clazz);
    }

    /**
     * Delegates to the platform default hostname verifier, so the host name is checked against the
     * session's certificate the same way HttpsURLConnection does it.
     */
    static boolean verifyHost(String hostName, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }
}
