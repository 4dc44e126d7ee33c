package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentScreenComponent2(
    private val paymentId: String,
    private val settings: PaymentPockets,
    private val storeProvider: PaymentDependencies2,
    private val dependencies: ScreenDependencies,
    private val loggerProvider: FeatureComponent,
    private val summaryProvider: StateProvider,
    private val configProvider: SmsCodeServiceHolder,
    private val navigationProvider: ScreenProvider
) {

    /**
     * Lazy, so the store and every executor are built on first access rather than when the
     * component is created.
     */
    val storeLazy = lazy {
        QiwiStoreFactory(
            storeFactory = dependencies.storeFactory,
            stateKeeper = storeProvider.paymentApi,
            mainContext = dependencies.timerSource,
            context = dependencies.context,
            settings = settings,
            bootstrapper = setOf(
                CheckoutStateMiddleware(),
                ConfirmHandler(),
                AnnouncementsLoader(settings),
                SelectPocketExecutor(),
                PhoneInputExecutor(dependencies.cardSource),
                ForwardEffectHandler(),
                OnNextClickedIntentExecutor(
                    paymentId = paymentId,
                    qiwiSettings = settings,
                    paymentStore = summaryProvider.store,
                    paymentApi = configProvider.smsCodeServiceApi,
                    screen = navigationProvider.screen,
                    errorHandler = dependencies.analyticsSource,
                    loggerFactory = loggerProvider.analytics,
                )
            ),
            loggerFactory = loggerProvider.analytics
        )
    }
}
