/*
 * Assembles the object graph for one payment id. The companion from() takes shared modules from
 * SingletonComponentRegistry and per-payment modules from PaymentComponentRegistry, then hands
 * them to the constructor. Nothing heavy is built at construction. The sdk params, Retrofit
 * ApiService, ApiKeyDecryptor, handler list and PaymentActionsDependencies are lazies, created on
 * the first createController call and cached for the component's lifetime. createController wraps
 * that cached dependency object in a new SplashStoreImpl and StoreViewBinder, using the router
 * from the service locator.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Each parameter is a module interface, and some are read many times below, for example
 * getPocketsStore() and analytics feed several handlers and the store.
 */
internal class PaymentComponent2(
    private val paymentId: String,
    private val config: ZalvovikPaymentSdkContract.Payment.Config,
    private val splashParams: SplashParams,
    private val storeProvider: ScreenDependencies,
    private val retrofitProvider: NetworkDependencies,
    private val routerProvider: PaymentDependencies2,
    private val networkProvider: FeatureComponent,
    private val sessionProvider: CardModule,
    private val cacheProvider: ComponentProvider,
    private val navigationProvider: OptionsSource,
    private val eventsProvider: ScreenComponents,
    private val analyticsProvider: DradadexModule,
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
     * Lazy is needed because the list reads initApiService, which is declared further down; a
     * plain initializer would run before that delegate field is set and fail on null. The list
     * goes to PaymentActionsDependencies as viewStyleHandlers in this order.
     */
    private val actorList by lazy {
        listOf(
            BankAccountViewStyleHandler(
                pocketsRepository = schedulersProvider.getPocketsStore(),
                initApiService = initApiService,
                loggerFactory = networkProvider.analytics
            ),
            CardViewStyleHandler(
                masterpassFingerprintProvider = sessionProvider.getCardCache(),
                pocketsRepository = schedulersProvider.getPocketsStore(),
                initApiService = initApiService,
                loggerFactory = networkProvider.analytics
            ),
            MirPayViewStyleHandler(
                mirPayRepository = paymentStateHolder.repository,
                paymentActionsObservable = paymentActionsHolder.paymentInteractor,
                paymentRepository = resourceProvider.paymentSummaryRepository,
                loggerFactory = networkProvider.analytics
            ),
            RefillMobileInputHandler(),
            MobilePurchaseStep(
                eWalletActionsCase = walletStateHolder.withdrawalController
            ),
            QiwiSummaryHandler(schedulersProvider.getPocketsStore()),
            LoadFirstPocketAction(schedulersProvider.getPocketsStore()),
            PocketsStateEffectHandler(pocketsRepository = schedulersProvider.getPocketsStore()),
            WalletRefillPocketsCase(schedulersProvider.getPocketsStore()),
            SbpWithdrawalC2cViewStyleHandler(networkProvider.analytics),
            SbpRefillPocketsLoader(pocketsRepository = schedulersProvider.getPocketsStore()),
            WhiteLabelWithdrawalHandler(
                pocketsRepository = schedulersProvider.getPocketsStore(),
                loggerFactory = networkProvider.analytics
            ),
            PaymentSummaryIntentHandler(),
            WalletPocketsHandler(schedulersProvider.getPocketsStore()),
            PocketsActionHandler(pocketsStore = schedulersProvider.getPocketsStore())
        )
    }

    /**
     * Reading this lazy forces paymentSettings, initApiService, defaultState and actorList. The
     * first access therefore also fixes the api key captured in paymentSettings. Because each lazy
     * caches its value, the handlers and the store receive one shared ApiService instance.
     */
    private val paymentStore by lazy {
        PaymentActionsDependencies(
            storeFactory = storeProvider.storeFactory,
            dispatchers = storeProvider.timerSource,
            sdkParams = paymentSettings,
            splashCase = splashParams.splashCase,
            deviceDataProvider = cacheProvider.getComponent(),
            initApiService = initApiService,
            optionsRepository = navigationProvider.optionsRequest(),
            deviceIdentityHolder = eventsProvider.router,
            errorHandler = storeProvider.analyticsSource,
            dradadexWrapper = analyticsProvider.screen(),
            apiKeyDecryptor = defaultState,
            offerApiService = offerApiServiceHolder.offerApiService,
            loggerFactory = networkProvider.analytics,
            paymentActionsApiService = paymentActionsHolder.paymentActionsApi,
            compositeLogger = networkProvider.paymentRepository,
            loggerSettings = networkProvider.routerStore,
            paymentRepository = resourceProvider.paymentSummaryRepository,
            viewStyleHandlers = actorList
        )
    }

    /**
     * Retrofit builds the ApiService implementation once per component. The same object goes to
     * the bank account and card handlers and to the store as initApiService.
     */
    private val initApiService by lazy {
        retrofitProvider.retrofit.create(ApiService::class.java)
    }

    /**
     * Passed to the store as apiKeyDecryptor.
     */
    private val defaultState by lazy {
        ApiKeyDecryptor()
    }

    /**
     * Each call returns a new StoreViewBinder and a new SplashStoreImpl, but both wrap the same
     * cached paymentStore, so two calls share handlers and services.
     */
    fun createController(): StoreViewBinder {
        return StoreViewBinder(
            store = SplashStoreImpl(paymentStore),
            dispatchers = storeProvider.timerSource,
            router = routerProvider.networkApi
        )
    }

    internal companion object {

        /**
         * Resolves every dependency and builds the component. SingletonComponentRegistry lookups
         * take only a class key. PaymentComponentRegistry lookups are also keyed by paymentId, and
         * their factories are built with it.
         */
        fun from(
            paymentId: String,
            splashParams: SplashParams,
            config: ZalvovikPaymentSdkContract.Payment.Config,
        ): PaymentComponent2 {
            // AppComponent2 supplies the storeFactory, timerSource and analyticsSource used by the
            // store and the binder.
            val scope = AppComponent2.get()
            // NetworkModule supplies the Retrofit instance and also feeds the per-payment
            // NetworkServiceProvider below.
            val dependencies = NetworkModule.getInstance()
            val deps = ServiceLocator2.createLocator()
            // Must come before the CardModule lookup, whose creation lambda captures
            // networkProvider and scope.
            val networkProvider = PaymentComponent4.createComponent()
            val quickAccessView = SingletonComponentRegistry.getOrCreate(CardModule::class.java) {
                CardModule(networkProvider, scope)
            }
            val cacheProvider = SingletonComponentRegistry.getOrCreate(
                ContextServiceProvider::class.java,
                ApplicationProvider
            )
            val paymentSettingsScreenViewModelHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                NetworkServiceProvider::class.java
            ) { NetworkServiceProvider(dependencies) }
            val eventsRouter = SingletonComponentRegistry.getOrCreate(ServiceLocator::class.java) { ServiceLocator() }
            val creator = SingletonComponentRegistry.getOrCreate(
                DradadexApiProvider::class.java,
                PocketServiceFactory
            )
            val screenLifecycleProvider = SingletonComponentRegistry.getOrCreate(
                ApiProvider2::class.java,
                StoreProvider2
            )
            val mirPayRouterHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                MirPayComponent::class.java,
                PaymentSessionFactory(paymentId)
            )
            val paymentStateHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                PaymentServices::class.java,
                PaymentComponentsFactory(paymentId)
            )
            val walletPaymentRouterHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                ClockProvider::class.java,
                StoreFactory2(paymentId)
            )
            val walletStateHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                PocketsModule::class.java,
                PaymentKeyToPocketsModuleMapper(paymentId)
            )
            val walletRouterHolder = PaymentComponentRegistry.getOrCreate(
                paymentId,
                WithdrawalComponent2::class.java,
                PaymentScreenFactory(paymentId)
            )
            // Local names do not match the parameter they fill, and the named arguments decide the
            // wiring. For example, the MirPayComponent from mirPayRouterHolder becomes
            // paymentStateHolder, and the PaymentServices from paymentStateHolder becomes
            // paymentActionsHolder.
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
