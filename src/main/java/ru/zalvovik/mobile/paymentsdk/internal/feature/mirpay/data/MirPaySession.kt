package ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data

import kotlinx.serialization.Serializable

/**
 * The tokens of a Mir Pay session: the merchant's for the client, the payment's for the intent.
 */
@Serializable
internal data class MirPaySession(
    val merchantToken: String,
    val paymentToken: String,
)
