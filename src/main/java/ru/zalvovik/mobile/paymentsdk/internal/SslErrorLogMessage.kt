/*
 * Builds a log line naming the primary error code of an SSL error.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.net.http.SslError

internal class SslErrorLogMessage(
    private val error: SslError
) : () -> String {

    override fun invoke(): String =
        "onReceivedSslError: SslPrimaryError = ${error.primaryError}"

}
