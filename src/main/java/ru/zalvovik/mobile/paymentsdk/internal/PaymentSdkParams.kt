package ru.zalvovik.mobile.paymentsdk.internal

/**
 * What one payment session is started with: the payment id, the client's API key and the
 * launch config.
 */
internal data class PaymentSdkParams(
    val paymentId: String,
    val apiKey: String,
    val config: ZalvovikPaymentSdkContract.Payment.Config?,
)
