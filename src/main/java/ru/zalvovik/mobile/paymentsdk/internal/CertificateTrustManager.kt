/*
 * Builds a trust manager factory whose key store holds just two X.509 certificates read from raw
 * resources, so trust managers taken from it accept only chains anchored in those certificates
 * rather than the device's default set. createTrustManagerFactory creates an empty key store,
 * fills it through loadCertificate, then initialises the factory from it. loadCertificate strips
 * the PEM text down to Base64 and parses the decoded bytes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

import javax.net.ssl.TrustManagerFactory

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Объект для создания [TrustManagerFactory],
 * который определяет, следует ли доверять удаленному серверу по сертификату.
 */
internal object CertificateTrustManager {

    /**
     *  Создает [TrustManagerFactory], содержащий набор доверенных сертификатов.
     *  Доверенные сертификаты загружаются из raw-ресурсов.
     */
    fun createTrustManagerFactory(context: Context): TrustManagerFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null initialises an empty store, and setCertificateEntry would throw on a
        // store that was never loaded.
        keyStore.load(null, null)

        keyStore.setCertificateEntry("russian_trusted_root_ca", loadCertificate(R.raw.cp_russian_trusted_root_ca, certificateFactory, context))
        keyStore.setCertificateEntry("russian_trusted_sub_ca", loadCertificate(R.raw.cp_russian_trusted_sub_ca, certificateFactory, context))

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)

        return tmf
    }

    /**
     * Throws CertificateException when the decoded bytes are not a valid certificate; malformed
     * Base64 fails earlier, in Base64.decode.
     */
    @Throws(CertificateException::class)
    fun loadCertificate(certResId: Int, certificateFactory: CertificateFactory, context: Context): Certificate =
        context.resources.openRawResource(certResId).use { it.readBytes() }.toString(StandardCharsets.ISO_8859_1)
            .trimIndent()
            .replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
            .let { Base64.decode(it, Base64.NO_WRAP) }
            .inputStream().use {  certificateFactory.generateCertificate(it) }
}
