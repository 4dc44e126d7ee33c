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
     * Built lazily once per provider; repeated reads return the same store instance.
     */
    val store by lazy {
        PhoneInputState2(
            platformProvider.storeFactory,
            apiProvider.paymentApi,
            platformProvider.timerSource,
            initParams = initParams,
            executors = setOf(
                SummaryMiddleware(),
                ProcessingMiddleware(),
                AnnouncementActionExecutor(initParams),
                PhoneInputExecutor(platformProvider.cardSource),
                NextClickedIntentExecutor(
                    defaultStoreName = storeName,
                    initParams = initParams,
                    contextStore = contextHolder.store,
                    analyticsSource = platformProvider.analyticsSource,
                    screen = settingsProvider.screen,
                    analytics = resourceProvider.analytics,
                )
            ),
            analytics = resourceProvider.analytics,
        )
    }
}
