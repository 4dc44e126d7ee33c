package com.meldalor.core.network.api.network.util

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * TLS helpers of the HTTP clients.
 */
object NetworkUtils {

    /**
     * A socket factory of a TLS context that trusts exactly what trustManager trusts.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    fun createSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory =
        SSLContext.getInstance("TLS")
            .apply { init(null, arrayOf<TrustManager>(trustManager), null) }
            .socketFactory

    /**
     * Accepts every certificate chain; the app installs it in debug builds only.
     */
    @JvmStatic
    fun createUnsafeNonValidatingTrustManager(): X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }
}
