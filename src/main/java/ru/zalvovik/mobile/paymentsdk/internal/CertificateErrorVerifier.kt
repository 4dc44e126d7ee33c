/*
 * Decides whether a WebView SSL error can be accepted by rechecking its certificate against trust
 * managers built from CertificateTrustManager. Only untrusted-certificate errors are rechecked,
 * and any other error kind or any exception yields false.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.net.http.SslError
import java.lang.reflect.Field
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Проверяет, принимается ли сертификат из [SslError] собственными trust manager'ами.
 */
internal class CertificateErrorVerifier(context: Context) {

    private val trustManagerFactory: TrustManagerFactory =
        CertificateTrustManager.createTrustManagerFactory(context)

    /**
     * @return true - если сертификат из [error] принят одним из trust manager'ов, иначе false.
     */
    fun isCertificateTrusted(error: SslError): Boolean {
        return try {
            if (error.primaryError == SslError.SSL_UNTRUSTED) {
                val certificate = error.certificate

                val sslCertClass: Class<*> = certificate.javaClass
                // The X509 certificate is read by reflection from a private field of the
                // certificate object. A missing field or a null value throws, and the outer catch
                // turns that into false.
                val methodHash: Field = sslCertClass.getDeclaredField("mX509Certificate")
                methodHash.isAccessible = true

                val x509Certs = arrayOf(methodHash.get(certificate) as X509Certificate)

                // Trust managers are tried in order, and the first that accepts the
                // one-certificate chain returns true. A rejection only moves on to the next one,
                // so false means none accepted it.
                trustManagerFactory.trustManagers.forEach { tm ->
                    if (tm is X509TrustManager) {
                        try {
                            tm.checkServerTrusted(x509Certs, "generic")
                            return true
                        } catch (e: Exception) {
                            // сертификат не принят этим trust manager'ом, проверяется следующий
                        }
                    }
                }
                false
            } else false
        } catch (e: Exception) {
            false
        }
    }
}
