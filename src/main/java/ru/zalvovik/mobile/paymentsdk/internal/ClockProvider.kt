package ru.zalvovik.mobile.paymentsdk.internal

internal class ClockProvider(
    private val paymentId: String,
    private val retrofitProvider: NetworkDependencies,
    private val networkComponent: LazyContextHolder
) {

    /**
     * Created on first use and reused; the repository below also takes lazyId on first
     * access.
     */
    private val paymentSummaryApiService by lazy {
        retrofitProvider.retrofit.create(PaymentSummaryApi::class.java)
    }

    val paymentSummaryRepository: PaymentSummaryRepository by lazy {
        PaymentSummaryRepository(paymentId, paymentSummaryApiService, networkComponent.lazyId)
    }
}
