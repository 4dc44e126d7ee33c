/*
 * Creates the SBP payment-details repository for one payment id on first access, building its
 * Retrofit API from the network dependencies only when first needed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SbpPaymentDetailsHolder(
    private val paymentId: String,
    private val sbpConfig: NetworkDependencies,
) {
    private val sbpPaymentDetailsApi by lazy {
        sbpConfig.retrofit.create(PaymentDetailsApi::class.java)
    }
    /**
     * Kotlin's default lazy is synchronized, so each holder creates its repository only once.
     */
    val paymentDetailsRepository by lazy {
        SbpPaymentDetailsRepository(
            paymentId = paymentId,
            sbpPaymentDetailsApi = sbpPaymentDetailsApi
        )
    }
}
