/*
 * Open base type holding a URL string and marked as PaymentSdkMarker.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal open class UrlHolder(
    val url: String
) : PaymentSdkMarker
