package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Удобный доступ к Retrofit сервису для работы с картами
 * */
internal class CardApiServiceHolder(private val retrofitProvider: NetworkDependencies) {
    /**
     * The service is created on first use, after which the same instance is returned.
     */
    private val cardApiServiceLazy: Lazy<CardApiService> = lazy {
        retrofitProvider.retrofit.create(CardApiService::class.java)
    }

    val cardApiService: CardApiService
        get() = cardApiServiceLazy.value
}
