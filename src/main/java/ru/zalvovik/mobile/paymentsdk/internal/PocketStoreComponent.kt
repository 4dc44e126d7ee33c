/*
 * Assembles the legal info store for one payment from injected providers. The payment status
 * chooses which legal-info case the store uses, and a Retrofit-built LegalInfoApi supplies network
 * access. Both are handed, with the other dependencies, to LegalInfoStoreFactory. All three are
 * lazy, so nothing is created until pocketStore is first read, and each is then created once per
 * component.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketStoreComponent(
    private val storeName: String,
    private val params: PaymentStatus,
    val storeFactoryProvider: ScreenDependencies,
    val apiProvider: PaymentDependencies2,
    private val loggerProvider: FeatureComponent,
    private val networkProvider: NetworkDependencies,
    private val timeProvider: StateProvider,
    private val clockProvider: ClockProvider,
    private val pocketProvider: DradadexModule
) {

    private val legalInfoApi by lazy {
        networkProvider.retrofit.create(LegalInfoApi::class.java)
    }

    private val paramsStore: LegalInfoItemsProvider by lazy {
        // Simple and SbpC2c both build cases from the payment status with the same date and logger
        // dependencies, and SbpC2c adds the transfer message. SbpWhiteLabelRefill builds a pocket
        // payment flow keyed by storeName and the selected bank.
        when (params) {
            is PaymentStatus.Simple -> LegalInfoItemsCase(
                operationStatus = params.paymentStatus,
                dateUtil = storeFactoryProvider.settingsStore,
                loggerFactory = loggerProvider.analytics,
            )

            is PaymentStatus.SbpC2c -> SbpC2cLegalInfoCase(
                message = params.transferMessage,
                operationStatus = params.paymentStatus,
                dateUtil = storeFactoryProvider.settingsStore,
                loggerFactory = loggerProvider.analytics,
            )

            is PaymentStatus.SbpWhiteLabelRefill -> PocketPaymentFlow(
                paymentId = storeName,
                pocket = params.pocket,
                recipientBankId = params.selectedBankId,
                selectedBankName = params.selectedBankName,
                webPaymentApiService = timeProvider.store,
                paymentRepository = clockProvider.paymentSummaryRepository,
                appRouter = apiProvider.networkApi,
                dradadexWrapper = pocketProvider.screen()
            )
        }
    }

    /**
     * Lazily created so that paramsStore and legalInfoApi are resolved only when the store is
     * first requested.
     */
    val pocketStore by lazy {
        // storeName serves as the payment id here as well as in the refill flow, so both refer to
        // the same payment.
        LegalInfoStoreFactory(
            paymentId = storeName,
            storeFactory = storeFactoryProvider.storeFactory,
            stateKeeper = apiProvider.paymentApi,
            dispatchers = storeFactoryProvider.timerSource,
            legalInfoServiceApi = legalInfoApi,
            errorHandler = storeFactoryProvider.analyticsSource,
            legalInfoCase = paramsStore,
            paymentRepository = clockProvider.paymentSummaryRepository,
            loggerFactory = loggerProvider.analytics
        )
    }

}
