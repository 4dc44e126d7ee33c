/*
 * Sets up TLS on an OkHttp builder with a trust manager and socket factory from NetworkUtils, and
 * selects OkHttp's own hostname verifier. It also installs a new CookieManager as the JVM-wide
 * default cookie handler. If creating the TLS pieces fails, the exception is logged when a logger
 * exists and the builder is returned without those settings.
 */
package com.meldalor.core.http;

import com.meldalor.core.FonLogger;
import com.meldalor.core.util.NetworkUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class UnsafeHttpClientWrapper implements HttpClientWrapper {

    private final FonLogger logger;

    public UnsafeHttpClientWrapper() {
        // Without a logger, failures in wrap are silently dropped.
        this(null);
    }

    public UnsafeHttpClientWrapper(final FonLogger logger) {
        this.logger = logger;
    }

    @Override
    public OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        try {
            final X509TrustManager tm = NetworkUtils.createDefaultTrustManager();
            final SSLSocketFactory sslSocketFactory = NetworkUtils.createSSLSocketFactory(tm);
            // This is process-wide state: each wrap call replaces the default CookieHandler for
            // the whole JVM, not just for this builder. It runs only after both TLS objects were
            // created without throwing.
            CookieHandler.setDefault(new CookieManager());
            builder.sslSocketFactory(sslSocketFactory, tm);
            builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
        } catch (NoSuchAlgorithmException e) {
            if (logger != null) {
                logger.logException(e);
            }
        } catch (KeyManagementException e) {
            if (logger != null) {
                logger.logException(e);
            }
        }
        // The builder is returned on success and failure alike, so callers cannot tell from the
        // result whether the TLS settings were applied.
        return builder;
    }
}
