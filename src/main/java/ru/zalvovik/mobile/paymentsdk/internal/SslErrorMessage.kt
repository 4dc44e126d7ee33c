package ru.zalvovik.mobile.paymentsdk.internal

import android.net.http.SslError

/**
 * Builds, on each call, a log message that includes the SslError's string form.
 */
private class SslErrorMessage(
    val error: SslError
) : () -> String {

    override fun invoke(): String {
        return "onReceivedSslError: full error content $error"
    }
}
