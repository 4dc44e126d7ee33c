package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Holds the parameters for building the store factory so they are used only when the store is
 * first requested.
 */
internal class StoreComponent(
    private val name: String,
    private val config: PaymentSummaryParcel,
    private val settingsProvider: SettingsProvider,
    private val apiProvider: PaymentDependencies2,
    val coreUtilsApi: ScreenDependencies,
    private val loggerApi: FeatureComponent,
    private val resourceProvider: ResourceProvider,
    private val sessionProvider: SessionProvider,
) {

    /**
     * Built lazily on first access and then reused; all action handlers share this config, and
     * PaymentModule2 also takes the name, settings, SMS code service and resources.
     */
    val store: Lazy<YmStoreFactory> =
        lazy {
            YmStoreFactory(
                storeFactory = coreUtilsApi.storeFactory,
                stateKeeper = apiProvider.paymentApi,
                baseTimerSource = coreUtilsApi.timerSource,
                config = config,
                actionHandlers = setOf(
                    ResultMiddleware(),
                    FinishHandler(),
                    AnnouncementIntentExecutor(config),
                    PocketSelectionExecutor(),
                    TransformHandler(),
                    PaymentModule2(
                        name = name,
                        config = config,
                        settingsProvider = settingsProvider.store,
                        smsCodeServiceApi = sessionProvider.smsCodeServiceApi,
                        analyticsSource = coreUtilsApi.analyticsSource,
                        settingsFeatureResourceProvider = resourceProvider.screen,
                        loggerApi = loggerApi.analytics,
                    )
                ),
                analytics = loggerApi.analytics,
            )
        }
}
