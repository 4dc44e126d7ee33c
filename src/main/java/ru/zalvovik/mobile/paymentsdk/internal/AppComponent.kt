package ru.zalvovik.mobile.paymentsdk.internal

internal class AppComponent(
    paymentId: String,
    paymentConfig: CardsParams,
    coreModule: ScreenDependencies,
    networkModule: PaymentDependencies2,
    dataModule: CardApiServiceHolder,
    settingsModule: SmsCodeServiceHolder,
    cacheModule: CardModule,
    trackerModule: ScreenProvider,
    formatterModule: PocketsModule,
    featureComponent: FeatureComponent,
) {
    val loggerFactory = featureComponent.analytics
    private val configHolderLazy = lazy { CardValidator() }
    private val configHolder: CardValidator get() = configHolderLazy.value

    /**
     * Creating this store also registers it with the checkout store's state keeper under
     * "new_cards_state", so that key must stay unique within that keeper.
     */
    private val newCardsStoreLazy = lazy {
        NewCardStoreWrapper(checkoutStoreLazy.value).also {
            checkoutStoreLazy.value.stateKeeper.registerStore(it, "new_cards_state", StoreStateSelector.instance)
        }
    }
    private val newCardsStore: CardInputContract by newCardsStoreLazy

    /**
     * Registered with the saved-cards feature's state keeper under "saved_cards_state"; building
     * it forces savedCardsFeatureLazy and, through it, paymentMethodsFeatureLazy.
     */
    private val savedCardsStoreLazy = lazy {
        SavedCardsStoreWrapper(savedCardsFeatureLazy.value).also {
            savedCardsFeatureLazy.value.stateKeeper.registerStore(
                it,
                "saved_cards_state",
                StoreStateSelector5
            )
        }
    }
    private val savedCardsStore: SavedCardsStore by savedCardsStoreLazy

    /**
     * Every executor here shares one card cache instance, since getCardCache returns the same lazy
     * value on each call.
     */
    private val paymentMethodsFeatureLazy = lazy {
        SavedCardsExecutorProvider(
            intentDelegates = setOf(
                OnCardItemClickedIntentExecutor(paymentConfig, loggerFactory),
                CardNumberValidationExecutor(configHolder),
                CvvValidationHandler(configHolder),
                SavedCardIntentExecutor(
                    paymentId = paymentId,
                    paymentConfig = paymentConfig,
                    smsCodeServiceApi = settingsModule.smsCodeServiceApi,
                    cardApiService = dataModule.cardApiService,
                    analyticsSource = coreModule.analyticsSource,
                    savedCardStore = cacheModule.getCardCache(),
                    screen = trackerModule.screen,
                    analytics = loggerFactory,
                ),
                RemoveCardIntentExecutor(loggerFactory),
                RemoveCardExecutor(
                    paymentConfig = paymentConfig,
                    formatterModule.pocketsStore,
                    cacheModule.getCardCache(),
                    coreModule.analyticsSource,
                    featureComponent.analytics
                )
            ),
            timeTravel = coreModule.timerSource,
            analytics = loggerFactory
        )
    }

    /**
     * Depends on paymentMethodsFeatureLazy; the lazy delegates allow fields declared later to be
     * referenced, as long as no cycle is forced during construction.
     */
    private val savedCardsFeatureLazy = lazy {
        CardsStore2(
            storeFactory = coreModule.storeFactory,
            stateKeeper = networkModule.paymentApi,
            executorProvider = paymentMethodsFeatureLazy.value,
            paymentConfig = paymentConfig
        )
    }

    /**
     * Touching this builds both newCardsStore and savedCardsStore, and so the checkout and
     * saved-cards stores behind them.
     */
    private val summaryStoreLazy = lazy {
        CardsExecutorProvider(
            handlers = setOf(
                CardStoreEventHandler(newCardsStore),
                PaymentExecutor(newCardsStore, savedCardsStore, paymentConfig),
                SavedCardsActor(savedCardsStore),
                NewCardIntentExecutor(newCardsStore),
            ),
            timeTravel = coreModule.timerSource,
            analytics = loggerFactory
        )
    }

    /**
     * Validation handlers all share the single lazily built CardValidator from configHolder.
     */
    private val checkoutStoreLazy = lazy {
        CardsStoreFactory(
            storeFactory = coreModule.storeFactory,
            stateKeeper = networkModule.paymentApi,
            timeTravel = coreModule.timerSource,
            paymentConfig = paymentConfig,
            analytics = loggerFactory,
            intentDelegates = setOf(
                RetryHandler(),
                PaymentMethodEffectHandler(),
                CheckoutActionHandler(),
                CardNumberValidationHandler(configHolder),
                SaveCardWarningExecutor(),
                OnCardNumberChangedIntentExecutor(
                    paymentId = paymentId,
                    config = configHolder,
                    api = dataModule.cardApiService,
                    paymentConfig = paymentConfig,
                    analytics = loggerFactory,
                    sourceForAnalytic = coreModule.analyticsSource,
                ),
                CardExpiryValidationHandler(paymentConfig, configHolder),
                CardInputIntentHandler(paymentConfig, configHolder),
                CardPaymentHandler(paymentConfig, configHolder),
                CardNumberExecutor(configHolder),
                CardExpiryValidator(paymentConfig, configHolder),
                CvvInputProcessor(configHolder),
                CardHolderValidationRule(paymentConfig, configHolder),
                ProcessClickedExecutor(
                    paymentId = paymentId,
                    cardApiService = dataModule.cardApiService,
                    smsCodeServiceApi = settingsModule.smsCodeServiceApi,
                    paymentConfig = paymentConfig,
                    analytics = loggerFactory,
                    screen = trackerModule.screen,
                    sourceForAnalytic = coreModule.analyticsSource
                ),
            )
        )
    }

    /**
     * Public entry point: reading its value pulls in the whole store graph above on first access.
     */
    val summaryFeatureLazy = lazy {
        CardStoreDependencies(
            coreModule.storeFactory,
            networkModule.paymentApi,
            newCardsStore,
            savedCardsStore,
            paymentConfig,
            summaryStoreLazy.value
        )
    }
}
