/*
 * Recognises payment results sent through the app's own URI scheme, matching a link only when its
 * scheme equals paymentScheme exactly. The host alone decides the outcome: paymentsuccess in any
 * letter case means success, and anything else, including no host, means failure.
 */
package com.meldalor.navigation.commons.domain

import android.net.Uri

import com.meldalor.navigation.api.domain.data.PaymentDeepLinkHandler
import com.meldalor.navigation.api.domain.data.UriHandleResult

import java.util.Locale

internal class AppSchemePaymentDeepLinkHandler(
        val paymentScheme: String
) : PaymentDeepLinkHandler {

    override fun matches(uri: Uri): Boolean =
            uri.scheme == paymentScheme

    override fun handle(uri: Uri): UriHandleResult {
        val isPaymentSuccess: Boolean =
                uri.host?.lowercase(Locale.ROOT) == "paymentsuccess"
        return if (isPaymentSuccess) UriHandleResult.PaymentStatus.PaymentSuccess
        else UriHandleResult.PaymentStatus.PaymentFailed
    }

}
