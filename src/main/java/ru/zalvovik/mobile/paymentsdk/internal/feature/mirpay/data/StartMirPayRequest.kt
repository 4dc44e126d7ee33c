package ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data

import kotlinx.serialization.Serializable

/**
 * The result that Mir Pay returned for the payment, sent with the anti-fraud token.
 */
@Serializable
internal data class StartMirPayRequest(
    val paymentResult: String,
    val dradadexTid: String?,
)
