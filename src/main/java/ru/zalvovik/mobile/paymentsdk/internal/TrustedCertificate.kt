package ru.zalvovik.mobile.paymentsdk.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Данные о доверенном сертификате.
 *
 * @property hash хеш сертификата
 * @property expirationDate дата истечения срока действия сертификата
 */
@Suppress("unused")
internal data class TrustedCertificate(
    val hash: String,
    val expirationDate: Date,
) {

    /**
     * Parses dates like "31.12.2025" with the device locale; an unparseable string throws
     * ParseException.
     */
    constructor(hash: String, expirationDate: String) : this(
        hash = hash,
        expirationDate = SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault()
        ).parse(expirationDate)!!
    )

    /**
     * Домен, на котором можно использовать сертификат.
     */
    val domain = InternalZalvovikPaymentSdk.server.domain

    /**
     * Compared in epoch milliseconds; the date parsed from the string is midnight at its start, so
     * the certificate counts as expired from that moment on.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() > expirationDate.time
}
