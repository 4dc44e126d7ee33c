/*
 * Holds the session id, scenario and providers needed to build the wallet store, and creates that
 * store lazily on first access. The store gets four intent executors and one init action executor;
 * the process-click executor uses the lazily created API service and the component's logger
 * factory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.create

internal class PaymentStoreDependencies(
    val sessionId: String,
    val config: PocketScenario,
    val dependencies: FeatureComponent,
    val networkProvider: PaymentDependencies2,
    val storeProvider: ScreenDependencies,
    val retrofitProvider: NetworkDependencies,
    val analyticsProvider: ScreenProvider,
) {
    /**
     * The lambda reads walletApiService, which is declared below; both are lazy, so it runs only
     * after construction, when that property is already set.
     */
    val store: Lazy<WalletStoreFactory> = lazy {
        WalletStoreFactory(
            storeFactory  =storeProvider.storeFactory,
            stateKeeper   =networkProvider.paymentApi,
            dispatchers   =storeProvider.timerSource,
            walletParams  =config,
            intentDelegates =setOf(
                CardInputMiddleware(),
                ResultHandler(),
                WalletParamsExecutor(config),
                OnProcessClickedIntentExecutor(
                    paymentId         = sessionId,
                    walletParams      = config,
                    errorHandler      = storeProvider.analyticsSource,
                    walletApiService  = walletApiService.value,
                    dradadexWrapper   = analyticsProvider.screen(),
                    loggerFactory     = dependencies.analytics
                ),
            ),
            actionDelegates =setOf(
                InitActionExecutor(
                    config,
                    storeProvider.analyticsSource,
                    dependencies.analytics
                ),
            ),
            loggerFactory =dependencies.analytics
        )
    }

    /**
     * Retrofit's reified create infers StartWalletApi from the declared type; lazy keeps one
     * instance, made on first use.
     */
    val walletApiService: Lazy<StartWalletApi> = lazy {
        retrofitProvider.retrofit.create()
    }
}
