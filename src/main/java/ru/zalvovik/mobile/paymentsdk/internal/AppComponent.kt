/*
 * Builds the card payment object graph from the injected modules and creates every store and
 * executor lazily, on first access. Reading summaryFeatureLazy.value pulls in the whole chain. Its
 * CardStoreDependencies needs the new-card store, the saved-cards store and the summary executor
 * provider, and the summary executors need both stores as well. The new-card store is built from
 * the checkout factory and the saved-cards store from the saved-cards factory. Each store is
 * registered once with its factory's stateKeeper under its own key. One CardValidator and one
 * analytics logger source are shared by every executor that takes them.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class AppComponent(
    paymentId: String,
    paymentConfig: CardsParams,
    val coreModule: ScreenDependencies,
    val networkModule: PaymentDependencies2,
    dataModule: CardApiServiceHolder,
    settingsModule: SmsCodeServiceHolder,
    cacheModule: CardModule,
    trackerModule: ScreenProvider,
    formatterModule: PocketsModule,
    featureComponent: FeatureComponent,
) {
    /**
     * Analytics from the feature component, passed as loggerFactory to every executor and factory
     * below.
     */
    val loggerFactory = featureComponent.analytics
    /**
     * A single CardValidator is created on first use and passed to every validation executor in
     * both the checkout set and the saved-cards set, so all card checks share one instance.
     */
    private val configHolderLazy = lazy { CardValidator() }
    private val configHolder: CardValidator get() = configHolderLazy.value

    /**
     * This lambda reads checkoutStoreLazy, which is declared later. That works only because the
     * lambda runs after construction, so none of these lazies may be forced from the constructor.
     * Registering inside the lazy means the wrapper is registered under new_cards_state only once.
     */
    private val newCardsStoreLazy = lazy {
        NewCardStoreWrapper(checkoutStoreLazy.value).also {
            checkoutStoreLazy.value.stateKeeper.registerStore(it, "new_cards_state", StoreStateSelector)
        }
    }
    private val newCardsStore: CardInputContract by newCardsStoreLazy

    /**
     * Forcing this builds CardsStore2, which in turn forces the SavedCardsExecutorFactory. Only
     * then is the wrapper registered under saved_cards_state with StoreStateSelector5.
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
     * Executors for the saved-cards store. Both card-cache arguments come from the lazy in
     * CardModule, so they are the same provider instance.
     */
    private val paymentMethodsFeatureLazy = lazy {
        SavedCardsExecutorFactory(
            cardsExecutors = setOf(
                OnCardItemClickedIntentExecutor(paymentConfig, loggerFactory),
                CardNumberValidationExecutor(configHolder),
                CvvValidationHandler(configHolder),
                SavedCardIntentExecutor(
                    paymentId = paymentId,
                    initParams = paymentConfig,
                    smsCodeServiceApi = settingsModule.smsCodeServiceApi,
                    cardApiService = dataModule.cardApiService,
                    errorHandler = coreModule.analyticsSource,
                    masterpassFingerprintProvider = cacheModule.getCardCache(),
                    dradadexWrapper = trackerModule.screen(),
                    loggerFactory = loggerFactory,
                ),
                RemoveCardIntentExecutor(loggerFactory),
                OnRemoveCardConfirmationApprovedIntentExecutor(
                    initParams = paymentConfig,
                    formatterModule.pocketsStore,
                    cacheModule.getCardCache(),
                    coreModule.analyticsSource,
                    featureComponent.analytics
                )
            ),
            dispatchersProvider = coreModule.timerSource,
            loggerFactory = loggerFactory
        )
    }

    /**
     * Saved-cards factory. Its stateKeeper is the network module's paymentApi, the same object
     * given to the checkout factory and to CardStoreDependencies.
     */
    private val savedCardsFeatureLazy = lazy {
        CardsStore2(
            storeFactory = coreModule.storeFactory,
            stateKeeper = networkModule.paymentApi,
            executorsFactory = paymentMethodsFeatureLazy.value,
            initParams = paymentConfig
        )
    }

    /**
     * Summary executors. Building them forces both the new-card store and the saved-cards store
     * through their delegated properties.
     */
    private val summaryStoreLazy = lazy {
        CardsExecutorProvider(
            intentDelegates = setOf(
                CardStoreEventHandler(newCardsStore),
                PaymentExecutor(newCardsStore, savedCardsStore, paymentConfig),
                SavedCardsActor(savedCardsStore),
                NewCardIntentExecutor(newCardsStore),
            ),
            dispatchersProvider = coreModule.timerSource,
            loggerFactory = loggerFactory
        )
    }

    /**
     * Checkout factory for the new-card store. NewCardStoreWrapper reads its storeFactory,
     * createState() and executorsFactory to create the store it wraps.
     */
    private val checkoutStoreLazy = lazy {
        CardsStoreFactory(
            storeFactory = coreModule.storeFactory,
            stateKeeper = networkModule.paymentApi,
            dispatchers = coreModule.timerSource,
            initParams = paymentConfig,
            loggerFactory = loggerFactory,
            cardsExecutors = setOf(
                RetryHandler(),
                PaymentMethodEffectHandler(),
                CheckoutActionHandler(),
                CardNumberValidationHandler(configHolder),
                SaveCardWarningExecutor(),
                OnCardNumberChangedIntentExecutor(
                    paymentId = paymentId,
                    cardValidator = configHolder,
                    cardApiService = dataModule.cardApiService,
                    initParams = paymentConfig,
                    loggerFactory = loggerFactory,
                    errorHandler = coreModule.analyticsSource,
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
                    initParams = paymentConfig,
                    loggerFactory = loggerFactory,
                    dradadexWrapper = trackerModule.screen(),
                    errorHandler = coreModule.analyticsSource
                ),
            )
        )
    }

    /**
     * First access forces every lazy above: both stores, their factories, the shared validator and
     * the summary executors.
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
