/*
 * Holds the inputs for one payment's store and lazily assembles a YmStoreFactory from them on
 * first access to store. The factory gets the shared store factory, state keeper, dispatchers and
 * init params, plus a set of intent delegates.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class StoreComponent(
    private val name: String,
    private val config: YmParams,
    private val settingsProvider: WebPaymentApiProvider,
    private val apiProvider: PaymentDependencies2,
    val coreUtilsApi: ScreenDependencies,
    private val loggerApi: FeatureComponent,
    private val resourceProvider: DradadexModule,
    private val sessionProvider: SmsCodeServiceHolder,
) {

    val store: Lazy<YmStoreFactory> =
        lazy {
            YmStoreFactory(
                storeFactory = coreUtilsApi.storeFactory,
                stateKeeper = apiProvider.paymentApi,
                dispatchers = coreUtilsApi.timerSource,
                initParams = config,
                intentDelegates = setOf<ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>>(
                    ResultMiddleware(),
                    FinishHandler(),
                    AnnouncementIntentExecutor(config),
                    PocketSelectionExecutor(),
                    TransformHandler(),
                    PaymentModule2(
                        paymentId = name,
                        initParams = config,
                        webPaymentApiService = settingsProvider.store,
                        smsCodeServiceApi = sessionProvider.smsCodeServiceApi,
                        errorHandler = coreUtilsApi.analyticsSource,
                        dradadexWrapper = resourceProvider.screen(),
                        loggerFactory = loggerApi.analytics,
                    )
                ),
                loggerFactory = loggerApi.analytics,
            )
        }
}
