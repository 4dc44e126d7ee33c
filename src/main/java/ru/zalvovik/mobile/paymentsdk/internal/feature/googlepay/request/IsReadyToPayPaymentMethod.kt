/*
 * Pairs a payment method type string with its card parameters for JSON serialization.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable

@Serializable
internal data class IsReadyToPayPaymentMethod(
    val type: String,
    val parameters: CardPaymentMethodParameters,
)
