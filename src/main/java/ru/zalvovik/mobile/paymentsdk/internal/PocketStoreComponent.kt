package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketStoreComponent(
    private val storeName: String,
    private val params: PaymentStatus,
    private val storeFactoryProvider: ScreenDependencies,
    private val apiProvider: PaymentDependencies2,
    private val loggerProvider: FeatureComponent,
    private val networkProvider: NetworkDependencies,
    private val timeProvider: StateProvider,
    private val clockProvider: ClockProvider,
    private val pocketProvider: ScreenProvider
) {

    private val legalInfoApi by lazy {
        networkProvider.retrofit.create(LegalInfoApi::class.java)
    }

    /**
     * Built once on first use; the legal-info source depends on which PaymentStatus subtype was
     * passed, and the when is exhaustive over those three.
     */
    private val paramsStore: LegalInfoItemsProvider by lazy {
        when (params) {
            is PaymentStatus.SimpleStatus -> LegalInfoItemsCase(
                status = params.paymentStatus,
                settingsStore = storeFactoryProvider.settingsStore,
                analytics = loggerProvider.analytics,
            )

            is PaymentStatus.SbpC2c -> SbpC2cLegalInfoCase(
                transferMessage = params.transferMessage,
                paymentStatus = params.paymentStatus,
                settingsStore = storeFactoryProvider.settingsStore,
                analytics = loggerProvider.analytics,
            )

            is PaymentStatus.SbpWhiteLabelRefill -> PocketPaymentFlow(
                storeName = storeName,
                status = params.pocket,
                bankId = params.selectedBankId,
                bankName = params.selectedBankName,
                timerSource = timeProvider.store,
                clockProvider = clockProvider.clock,
                repository = apiProvider.networkApi,
                screen = pocketProvider.screen
            )
        }
    }

    /**
     * Lazily created so that paramsStore and legalInfoApi are resolved only when the store is
     * first requested. The settingsRepository and timerSource arguments take timerSource and
     * analyticsSource from storeFactoryProvider as written.
     */
    val pocketStore by lazy {
        LegalInfoStoreFactory(
            storeName = storeName,
            storeFactory = storeFactoryProvider.storeFactory,
            paymentApi = apiProvider.paymentApi,
            settingsRepository = storeFactoryProvider.timerSource,
            legalInfoApi = legalInfoApi,
            timerSource = storeFactoryProvider.analyticsSource,
            paramsProvider = paramsStore,
            clockProvider = clockProvider.clock,
            analytics = loggerProvider.analytics
        )
    }

}
