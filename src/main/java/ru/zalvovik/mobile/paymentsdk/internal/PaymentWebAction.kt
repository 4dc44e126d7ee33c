/*
 * Sealed set of web navigation actions: a POST redirect that carries raw body bytes, a GET
 * redirect, or HTML loaded against a base URL.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal sealed class PaymentWebAction {

    data class RedirectPost(
        val url: String,
        val params: ByteArray
    ) : PaymentWebAction()

    data class RedirectGet(
        val url: String
    ) : PaymentWebAction()

    data class LoadHtml(
        val htmlContent: String,
        val baseUrl: String,
    ) : PaymentWebAction()
}
