package ru.zalvovik.mobile.paymentsdk.internal

internal class MirPayComponent(
    private val merchantId: String,
    private val tokenStorage: ScreenProvider,
    private val retrofitProvider: NetworkDependencies,
) {

    /**
     * The API service and repository are built lazily, on first use, from the shared Retrofit
     * instance.
     */
    val mirPayApiService: MirPayApi by lazy {
        retrofitProvider.retrofit.create(MirPayApi::class.java)
    }
    /**
     * The repository reads tokenStorage.screen only at its first access, not again afterwards.
     */
    val repository by lazy {
        MirPaySessionRepository(
            merchantId = merchantId,
            mirPayApi = mirPayApiService,
            screen = tokenStorage.screen
        )
    }
}
