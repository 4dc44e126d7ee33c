/*
 * Assembles the withdrawal store from injected dependencies and keeps one instance per provider.
 * The factory gets the platform store factory, payment API, timer source and analytics logger. It
 * also gets a set of five intent delegates, among them the announcement executor and the
 * next-click executor.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStoreProvider(
    private val storeName: String,
    private val initParams: MobileParams,
    private val apiProvider: PaymentDependencies2,
    private val platformProvider: ScreenDependencies,
    private val resourceProvider: FeatureComponent,
    private val settingsProvider: ScreenProvider,
    private val contextHolder: StateProvider,
) {

    /**
     * Kotlin's lazy is synchronized by default, so the store is built once on first read and then
     * reused.
     */
    val store by lazy {
        MobileStoreFactory(
            platformProvider.storeFactory,
            apiProvider.paymentApi,
            platformProvider.timerSource,
            initParams = initParams,
            intentDelegates = setOf(
                SummaryMiddleware(),
                ProcessingMiddleware(),
                AnnouncementActionExecutor(initParams),
                PhoneInputExecutor(platformProvider.cardSource),
                NextClickedIntentExecutor(
                    paymentId = storeName,
                    initParams = initParams,
                    webPaymentApiService = contextHolder.store,
                    errorHandler = platformProvider.analyticsSource,
                    dradadexWrapper = settingsProvider.screen(),
                    loggerFactory = resourceProvider.analytics,
                )
            ),
            loggerFactory = resourceProvider.analytics,
        )
    }
}
