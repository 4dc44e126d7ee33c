package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Assembles the splash/payment screen for one payment id from shared and payment-scoped
 * dependencies; every heavy object below is lazy, so nothing is built until createController runs.
 */
internal class PaymentComponent2(
    private val paymentId: String,
    private val config: ZalvovikPaymentSdkContract.Payment.Config,
    private val splashParams: SplashParams,
    private val storeProvider: ScreenDependencies,
    private val retrofitProvider: NetworkDependencies,
    private val routerProvider: PaymentDependencies,
    private val networkProvider: FeatureComponent,
    private val sessionProvider: CardModule,
    private val cacheProvider: ComponentProvider,
    private val navigationProvider: OptionsSource,
    private val eventsProvider: ScreenComponents,
    private val analyticsProvider: ScreenProvider,
    private val offerApiServiceHolder: ApiProvider2,
    private val paymentActionsHolder: PaymentServices,
    private val resourceProvider: ClockProvider,
    private val paymentStateHolder: MirPayComponent,
    private val schedulersProvider: PocketsModule,
    private val walletStateHolder: WithdrawalComponent2
) {

    /**
     * The api key is read from InternalZalvovikPaymentSdk when this lazy first runs, not when the
     * component is constructed.
     */
    private val paymentSettings by lazy {
        PaymentSdkParams(
            paymentId = paymentId,
            apiKey = InternalZalvovikPaymentSdk.apiKey,
            config = config
        )
    }

    /**
     * Every handler here goes into the store as actorHandlerList. The pockets handlers all take
     * the store from schedulersProvider.getPocketsStore(), one call per handler.
     */
    private val actorList by lazy {
        listOf(
            BankAccountViewStyleHandler(
                pocketsStore = schedulersProvider.getPocketsStore(),
                apiService = initApiService,
                analyticsSource = networkProvider.analytics()
            ),
            CardViewStyleHandler(
                cardView = sessionProvider.getCardCache(),
                pocketsStore = schedulersProvider.getPocketsStore(),
                apiService = initApiService,
                analyticsSource = networkProvider.analytics()
            ),
            MirPayViewStyleHandler(
                mirPayWebViewRepositoryImpl = paymentStateHolder.mirPayWebViewRepository as MirPaySessionRepository,
                handleMirPayResultUseCase = paymentActionsHolder.handleMirPayResultUseCase,
                resourceManager = resourceProvider.getResourceManager(),
                analyticsSource = networkProvider.analytics()
            ),
            RefillMobileInputHandler(),
            MobilePurchaseStep(
                eWalletActionsCase = walletStateHolder.withdrawalController
            ),
            PocketsLoader(schedulersProvider.getPocketsStore()),
            LoadFirstPocketAction(schedulersProvider.getPocketsStore()),
            PocketsStateEffectHandler(pocketsStore = schedulersProvider.getPocketsStore()),
            WalletRefillPocketsCase(schedulersProvider.getPocketsStore()),
            SbpWithdrawalC2cViewStyleHandler(networkProvider.analytics()),
            SbpRefillPocketsLoader(pocketsStore = schedulersProvider.getPocketsStore()),
            WhiteLabelWithdrawalHandler(
                pocketsStore = schedulersProvider.getPocketsStore(),
                analyticsSource = networkProvider.analytics()
            ),
            PaymentSummaryIntentHandler(),
            WalletPocketsHandler(schedulersProvider.getPocketsStore()),
            PocketsActionHandler(pocketsStore = schedulersProvider.getPocketsStore())
        )
    }

    /**
     * Reading this lazy also forces paymentSettings, initApiService, defaultState and actorList. A
     * lazy property may refer to one declared later because its body runs only on first access.
     */
    private val paymentStore by lazy {
        SplashStoreFactory(
            storeFactory = storeProvider.getStoreFactory(),
            timerSource = storeProvider.getTimerSource(),
            paymentSdkParams = paymentSettings,
            splashCase = splashParams.splashCase,
            repository = cacheProvider.getComponent(),
            api = initApiService,
            optionsRequest = navigationProvider.optionsRequest(),
            paymentRouterApi = eventsProvider.getRouter(),
            usecaseLegacy = storeProvider.getAnalyticsSource(),
            screenNameSource = analyticsProvider.screen(),
            walletOption = defaultState,
            paymentOffersApi = offerApiServiceHolder.offerApiService,
            analyticsSource = networkProvider.analytics(),
            paymentActionsApi = paymentActionsHolder.paymentActionsApiService,
            screenSettingsRepository = networkProvider.paymentRepository(),
            paymentRouterStore = networkProvider.routerStore(),
            resourceManager = resourceProvider.getResourceManager(),
            actorHandlerList = actorList
        )
    }

    /**
     * Creates the Retrofit service once per component and shares it with the store and the
     * view-style handlers.
     */
    private val initApiService by lazy {
        retrofitProvider.getRetrofit().create(ApiService::class.java)
    }

    private val defaultState by lazy {
        ApiKeyDecryptor()
    }

    /**
     * Each call wraps the same lazily built paymentStore in a new SplashStoreImpl, so repeated
     * calls share one store instance.
     */
    fun createController(): StoreViewBinder {
        return StoreViewBinder(
            viewModelFactory = SplashStoreImpl(paymentStore),
            timerSource = storeProvider.getTimerSource(),
            paymentRouterStore = routerProvider.getNetworkApi()
        )
    }

    internal companion object {

        /**
         * Collects dependencies. ServiceLocator entries are keyed by owner class only and shared
         * across payments; PaymentScopedServiceLocator entries are also keyed by paymentId, so
         * each payment gets its own instance.
         */
        fun from(
            paymentId: String,
            splashParams: SplashParams,
            config: ZalvovikPaymentSdkContract.Payment.Config,
        ): PaymentComponent2 {
            val scope = AppComponent2.getInstance()
            val dependencies = NetworkModule.getInstance()
            val deps = ServiceLocator2.FACTORY.getInstance()
            val networkProvider = SingletonComponentRegistry.getOrCreate<PaymentComponent4>(
                owner = PaymentComponent4::class.java,
                factory = ComponentFactory()
            )
            val quickAccessView = SingletonComponentRegistry.getOrCreate<CardModule>(
                owner = CardModule::class.java,
                factory = BinderFactory()
            )
            val cacheProvider = SingletonComponentRegistry.getOrCreate<ContextServiceProvider>(
                owner = ContextServiceProvider::class.java,
                factory = ApplicationProvider
            )
            // Keyed by paymentId: a second payment with a different id gets a separate
            // NetworkServiceProvider instead of reusing this one.
            val paymentSettingsScreenViewModelHolder = PaymentComponentRegistry.getOrCreate<NetworkServiceProvider>(
                paymentId = paymentId,
                owner = NetworkServiceProvider::class.java,
                factory = StateCreatorLambda()
            )
            val eventsRouter = SingletonComponentRegistry.getOrCreate<DradadexApiProvider2>(
                owner = DradadexApiProvider2::class.java,
                factory = PortsLoader()
            )
            val creator = SingletonComponentRegistry.getOrCreate<DradadexApiProvider>(
                owner = DradadexApiProvider::class.java,
                factory = PocketServiceFactory
            )
            val screenLifecycleProvider = SingletonComponentRegistry.getOrCreate<ApiProvider2>(
                owner = ApiProvider2::class.java,
                factory = StoreProvider2
            )
            // The factories below receive paymentId too, so objects they create are tied to that
            // payment.
            val mirPayRouterHolder = PaymentComponentRegistry.getOrCreate<MirPayComponent>(
                paymentId = paymentId,
                owner = MirPayComponent::class.java,
                factory = PaymentSessionFactory(paymentId)
            )
            val paymentStateHolder = PaymentComponentRegistry.getOrCreate<PaymentServices>(
                paymentId = paymentId,
                owner = PaymentServices::class.java,
                factory = PaymentComponentsFactory(paymentId)
            )
            val walletPaymentRouterHolder = PaymentComponentRegistry.getOrCreate<ClockProvider>(
                paymentId = paymentId,
                owner = ClockProvider::class.java,
                factory = StoreFactory2(paymentId)
            )
            val walletStateHolder = PaymentComponentRegistry.getOrCreate<PocketsModule>(
                paymentId = paymentId,
                owner = PocketsModule::class.java,
                factory = PaymentKeyToPocketsModuleMapper(paymentId)
            )
            val walletRouterHolder = PaymentComponentRegistry.getOrCreate<WithdrawalComponent2>(
                paymentId = paymentId,
                owner = WithdrawalComponent2::class.java,
                factory = PaymentScreenFactory(paymentId)
            )
            // The local names do not match the parameter names; wiring is by parameter name, so
            // check each pair when adding or reordering arguments.
            return PaymentComponent2(
                paymentId = paymentId,
                config = config,
                splashParams = splashParams,
                storeProvider = scope,
                retrofitProvider = dependencies,
                routerProvider = deps,
                networkProvider = networkProvider,
                sessionProvider = quickAccessView,
                cacheProvider = cacheProvider,
                navigationProvider = paymentSettingsScreenViewModelHolder,
                eventsProvider = eventsRouter,
                analyticsProvider = creator,
                offerApiServiceHolder = screenLifecycleProvider,
                paymentActionsHolder = paymentStateHolder,
                resourceProvider = walletPaymentRouterHolder,
                paymentStateHolder = mirPayRouterHolder,
                schedulersProvider = walletStateHolder,
                walletStateHolder = walletRouterHolder
            )
        }
    }
}
