/*
 * Gathers the providers that are needed to build a QiwiStoreFactory and keeps the factory behind a
 * lazy value. The factory gets a fixed set of intent handlers. OnNextClickedIntentExecutor draws
 * on almost every provider, while each other handler takes at most the settings or the card
 * source. The same analytics logger factory goes both to that executor and to the store factory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentScreenComponent2(
    private val paymentId: String,
    private val settings: PaymentPockets,
    val storeProvider: PaymentDependencies2,
    val dependencies: ScreenDependencies,
    private val loggerProvider: FeatureComponent,
    private val summaryProvider: StateProvider,
    private val configProvider: SmsCodeServiceHolder,
    private val navigationProvider: DradadexModule
) {

    /**
     * Nothing here runs until the first read, including the call to navigationProvider.screen().
     * Kotlin's default synchronized lazy means that concurrent first reads still build only one
     * factory.
     */
    val storeLazy = lazy {
        QiwiStoreFactory(
            storeFactory = dependencies.storeFactory,
            stateKeeper = storeProvider.paymentApi,
            dispatchers = dependencies.timerSource,
            context = dependencies.context,
            initParams = settings,
            intentDelegates = setOf<ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>>(
                CheckoutStateMiddleware(),
                ConfirmHandler(),
                AnnouncementsLoader(settings),
                QiwiItemClickedExecutor(),
                WalletPhoneInputExecutor(dependencies.cardSource),
                ForwardEffectHandler(),
                OnNextClickedIntentExecutor(
                    paymentId = paymentId,
                    initParams = settings,
                    webPaymentApiService = summaryProvider.store,
                    smsCodeServiceApi = configProvider.smsCodeServiceApi,
                    dradadexWrapper = navigationProvider.screen(),
                    errorHandler = dependencies.analyticsSource,
                    loggerFactory = loggerProvider.analytics,
                )
            ),
            loggerFactory = loggerProvider.analytics
        )
    }
}
