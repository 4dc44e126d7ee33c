/*
 * Configures an OkHttpClient.Builder with the platform's default X509 trust manager and a socket
 * factory built from it by NetworkUtils, and sets a process-wide cookie manager. If one of the two
 * caught exceptions occurs, it only logs and returns the builder without these settings.
 */
package com.meldalor.core.network.api.network.util

import java.net.CookieHandler
import java.net.CookieManager
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Sets up OkHttpClient.Builder with a cookie manager and the platform's default
 * certificate and host name checks.
 */
@Suppress("unused")
fun OkHttpClient.Builder.allowUnsafeCalls(): OkHttpClient.Builder {
    try {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()
        val sslSocketFactory = NetworkUtils.createSSLSocketFactory(trustManager)
        CookieHandler.setDefault(CookieManager())
        sslSocketFactory(sslSocketFactory, trustManager)
    } catch (e: NoSuchAlgorithmException) {
        Timber.e(e)
    } catch (e: KeyManagementException) {
        Timber.e(e)
    }
    return this
}
