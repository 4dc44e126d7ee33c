package com.meldalor.core.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network helpers that the HTTP wrappers and the ident handles call: Gson converters and the
 * default trust manager of the SDK, TLS helpers of core's network API.
 */
public class NetworkUtils {

    public static GsonConverterFactory createGsonConverterFactory() {
        return com.meldalor.sdk.util.NetworkUtils.createGsonConverterFactory();
    }

    public static SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager)
            throws NoSuchAlgorithmException, KeyManagementException {
        return com.meldalor.core.network.api.network.util.NetworkUtils.createSSLSocketFactory(trustManager);
    }

    public static X509TrustManager createDefaultTrustManager() throws NoSuchAlgorithmException, KeyManagementException {
        return com.meldalor.sdk.util.NetworkUtils.defaultTrustManager();
    }
}
