package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Удобный доступ к Retrofit сервису для работы с картами
 * */
internal class CardApiServiceHolder(private val retrofitProvider: NetworkDependencies) {
    /**
     * The service is created on first use, after which the same instance is returned.
     */
    private val cardApiServiceLazy: Lazy<PaymentApi2> = lazy {
        retrofitProvider.retrofit.create(PaymentApi2::class.java)
    }

    val cardApiService: PaymentApi2
        get() = cardApiServiceLazy.value
}
