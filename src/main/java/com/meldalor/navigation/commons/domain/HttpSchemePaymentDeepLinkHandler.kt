/*
 * Recognises deposit-result web links by path alone, whatever the scheme or host. A link matches
 * when its lower-cased path contains the success or the failed deposit path anywhere.
 */
package com.meldalor.navigation.commons.domain

import android.net.Uri

import com.meldalor.navigation.api.domain.data.PaymentDeepLinkHandler
import com.meldalor.navigation.api.domain.data.UriHandleResult

import java.util.Locale

internal class HttpSchemePaymentDeepLinkHandler : PaymentDeepLinkHandler {

    companion object {

        private const val SUCCESS_URL = "/account/payments/deposit/success"
        private const val FAILED_URL = "/account/payments/deposit/failed"
    }

    override fun matches(uri: Uri): Boolean {
        val path = uri.path?.lowercase(Locale.ROOT)
        return when {
            path?.contains(SUCCESS_URL) == true -> true
            path?.contains(FAILED_URL) == true -> true
            else -> false
        }
    }

    override fun handle(uri: Uri): UriHandleResult {
        val path: String? = uri.path?.lowercase(Locale.ROOT)
        // Success is tested first, so a path holding both substrings counts as success; a matched
        // path such as /en/account/payments/deposit/failed counts as failure.
        return if (path?.contains(SUCCESS_URL) == true) UriHandleResult.PaymentStatus.PaymentSuccess
        else UriHandleResult.PaymentStatus.PaymentFailed
    }

}
