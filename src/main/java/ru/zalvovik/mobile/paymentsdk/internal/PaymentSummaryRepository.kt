/*
 * Loads a payment's summary once and keeps it in memory, so later calls return the cached value
 * whatever pocket code they pass. Each fresh load also writes the merchant name to preferences.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PaymentSummaryRepository(
    private val paymentId: String,
    private val paymentSummaryApiService: PaymentSummaryApi,
    private val merchantInfoRepository: MerchantInfoStorage,
) {

    @Volatile
    private var cachedPaymentSummary: PaymentSummary? = null

    suspend fun loadPaymentSummary(pocketCode: String?): PaymentSummary {
        cachedPaymentSummary?.let {
            return it
        }
        val response = paymentSummaryApiService.getPaymentSummary(paymentId, pocketCode)
        // A null response body or a body of another type throws here, before anything is cached or
        // saved.
        val paymentSummary = response.responseData!! as PaymentSummary
        cachedPaymentSummary = paymentSummary
        // сохраняем имя мерчанта в персист
        merchantInfoRepository.preferences.edit()
            .putString("merchantName", paymentSummary.merchantName)
            .apply()
        return paymentSummary
    }

}
