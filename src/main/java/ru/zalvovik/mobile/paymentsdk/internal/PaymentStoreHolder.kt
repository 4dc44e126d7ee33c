package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Collects the dependencies needed to build the status store for one payment id. `store` is a Lazy
 * wrapper, not the store itself. StatusStoreFactory is created only on the first read of
 * `store.value`, and that instance is reused afterwards. The factory draws its inputs from several
 * providers: timer, store factory, context and data source from storeHost; the interactor from
 * walletModule; the coroutine scope from resourceProvider; and analytics from
 * loggerFactoryProvider.
 */
internal class PaymentStoreHolder(
    private val dependencies: StatusParams,
    private val paymentId: String,
    val config: ZalvovikPaymentSdkContract.Payment.Config,
    val storeHost: ScreenDependencies,
    val apiComponent: PaymentDependencies2,
    val loggerFactoryProvider: FeatureComponent,
    private val walletModule: PaymentServices,
    private val resourceProvider: ScopeProvider,
    private val configProvider: StateProvider,
) {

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
            loggerFactory = loggerFactoryProvider.analytics,
        )
    }

}
