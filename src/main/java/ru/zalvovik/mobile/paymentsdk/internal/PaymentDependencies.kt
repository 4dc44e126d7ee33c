/*
 * Holds the injected APIs and the payment config, and builds one RootStoreContext from their store
 * factory, timer source and analytics.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentDependencies(
    val coreUiApi: PaymentDependencies2,
    val loggerApi: FeatureComponent,
    val coreUtilsApi: ScreenDependencies,
    val deviceIdentityApi: ScreenComponents,
    val paymentConfig: ZalvovikPaymentSdkContract.Payment.Config
) {

    private val logger = lazy {
        loggerApi.analytics
    }

    /**
     * Built only on first access, then the same instance is reused.
     */
    val store: Lazy<RootStoreContext> = lazy {
        RootStoreContext(
            storeFactory = coreUtilsApi.storeFactory,
            dispatchers = coreUtilsApi.timerSource,
            loggerFactory = loggerApi.analytics,
            paymentConfig = paymentConfig,
        )
    }
}
