package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStoreHolder(
    private val dependencies: StatusParams,
    private val paymentId: String,
    private val config: ZalvovikPaymentSdkContract.Payment.Config,
    private val storeHost: ScreenDependencies,
    private val apiComponent: PaymentDependencies2,
    private val loggerFactoryProvider: FeatureComponent,
    private val walletModule: PaymentServices,
    private val resourceProvider: ScopeProvider2,
    private val configProvider: StateProvider,
) {

    /**
     * The status store is built on first access only, so its scope, timer and dependencies are not
     * touched until the screen needs it.
     */
    val store = lazy {
        StatusStoreFactory(
            paymentId = paymentId,
            storeFactory = storeHost.storeFactory,
            timerSource = storeHost.timerSource,
            dependencies = dependencies,
            paymentDataSource = walletModule.interactor,
            externalScope = resourceProvider.scope,
            configProvider = configProvider.store,
            resourceRepository = storeHost.paymentDataSource,
            context = storeHost.context,
            loggerFactory = loggerFactoryProvider.loggerFactory,
        )
    }

}
