package com.meldalor.core.http;

import com.meldalor.core.FonLogger;
import com.meldalor.core.util.NetworkUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeHttpClientWrapper implements HttpClientWrapper {

    private final FonLogger logger;

    public UnsafeHttpClientWrapper() {
        this(null);
    }

    public UnsafeHttpClientWrapper(final FonLogger logger) {
        this.logger = logger;
    }

    @Override
    public OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        final X509TrustManager tm = NetworkUtils.createUnsafeNonValidatingTrustManager();
        try {
            final SSLSocketFactory sslSocketFactory = NetworkUtils.createSSLSocketFactory(tm);
            CookieHandler.setDefault(new CookieManager());
            builder.sslSocketFactory(sslSocketFactory, tm);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
        } catch (NoSuchAlgorithmException e) {
            if (logger != null) {
                logger.logException(e);
            }
        } catch (KeyManagementException e) {
            if (logger != null) {
                logger.logException(e);
            }
        }
        return builder;
    }
}
