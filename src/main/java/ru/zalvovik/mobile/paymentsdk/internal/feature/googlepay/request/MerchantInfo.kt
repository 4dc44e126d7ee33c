/*
 * Serializable wrapper that nests the merchant name as its own object inside the payment request.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable

@Serializable
internal data class MerchantInfo(
    val merchantName: String
)
