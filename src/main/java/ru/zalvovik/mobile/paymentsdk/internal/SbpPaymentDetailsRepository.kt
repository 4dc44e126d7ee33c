/*
 * Fetches the SBP payment details for the fixed payment id on every call, returning the response
 * data and throwing if that data is null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

internal class SbpPaymentDetailsRepository(
    private val paymentId: String,
    private val sbpPaymentDetailsApi: PaymentDetailsApi,
) {
    suspend fun getPaymentDetails(): SbpPaymentDetails {
        return sbpPaymentDetailsApi
            .getSbpPaymentDetails(paymentId = paymentId)
            .responseData!!
    }
}
