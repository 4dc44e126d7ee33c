package ru.zalvovik.mobile.paymentsdk.internal


/**
 * Holds per-session dependencies and builds the payment graph from them. Every derived object
 * receives the same sessionId.
 */
internal class PaymentSdkComponents(
    val sessionId: String,
    val config: ZalvovikPaymentSdkContract.Payment.Config,
    val paymentRepository: PaymentsRepository,
    val userStorage: UserStorage,
    val networkClient: PaymentsNetworkClient,
    val cryptoProvider: CryptoProvider,
    val deviceInfo: DeviceInfoProvider,
    val settings: AppSettings,
    val tokenProvider: TokenProvider,
    val cacheProvider: CacheProvider,
    val clock: UtcClockProvider,
    val resourceProvider: AppResourceProvider,
    val analytics: AnalyticsProvider,
    val featureFlags: FeatureFlagsProvider,
) {

    /**
     * Lazy, so the whole graph is built on first access rather than when this holder is created.
     * Each lazy initializer runs once, and by default it is synchronized, so concurrent first
     * access still yields a single instance.
     */
    val paymentComponent: PaymentComponent by lazy {
        PaymentComponent(
            paymentRepository = paymentRepository,
            storeFactory = userStorage.storeFactory,
            paymentsApiService = networkClient.paymentsApiService,
            smsCodeExecutorsFactory = smsCodeExecutorsFactory,
            sendSmsCodeInteractor = paymentRepository.sendSmsCodeInteractor,
            paymentDataSource = userStorage.paymentDataSource,
        )
    }

    /**
     * Lazy delegates resolve in access order, not declaration order. That lets paymentComponent
     * use this property even though it is declared later, and lets the change handler pull in the
     * lazies below on demand. The handler set holds exactly one executor, which shares the
     * analytics sources used here.
     */
    private val smsCodeExecutorsFactory: SmsCodeExecutorsFactory by lazy {
        SmsCodeExecutorsFactory(
            sessionId = sessionId,
            timerDataSource = userStorage.timerSource,
            paymentRepository = paymentRepository,
            smsCodeService = deviceInfo.smsCodeServiceApi,
            registrationService = tokenProvider.registrationApiService,
            analyticsDataSource = userStorage.analyticsSource,
            cryptoAnalytics = cryptoProvider.analytics,
            changeHandlers = setOf(
                OnSmsCodeChangedIntentExecutor(
                    paymentRepository = paymentRepository,
                    registrationUseCase = registrationUseCase,
                    getWebPaymentStarter = savedCardPaymentExecutor,
                    getSavedCardPaymentExecutor = newCardUseCase,
                    getNewCardPaymentExecutor = bankAccountSmsHandler,
                    getLinkedPaymentExecutor = linkedPaymentStarter,
                    getLinkedPaymentWithPasResidentExecutor = paymentWebStarter,
                    getNewSbpPaymentExecutor = webPaymentStarter,
                    getSavedSbpPaymentExecutor = paymentCompletionInteractor,
                    analyticsDataSource = userStorage.analyticsSource,
                    cryptoAnalytics = cryptoProvider.analytics,
                )
            ),
        )
    }

    /**
     * Created only when the SMS code change handler is first built, and shared by every later user
     * of this holder.
     */
    private val registrationUseCase: RegistrationUseCase by lazy {
        RegistrationUseCase(
            sessionId = sessionId,
            registrationService = tokenProvider.registrationApiService,
            clientApiService = networkClient.clientApiService,
            registrationHelper = tokenProvider.registrationHelper,
            analyticsDataSource = userStorage.analyticsSource,
        )
    }

    /**
     * The starters and executors below all read from the same featureFlags instance, so a flag
     * value seen by one is seen by all within this session.
     */
    private val webPaymentStarter: WebPaymentStarter by lazy {
        WebPaymentStarter(
            sessionId = sessionId,
            resourceProvider = resourceProvider.resourceProvider,
            featureFlags = featureFlags.featureFlags,
            dateTimeProvider = analytics.dateTimeProvider,
        )
    }

    private val savedCardPaymentExecutor: SavedCardPaymentExecutor by lazy {
        SavedCardPaymentExecutor(
            sessionId = sessionId,
            cardsApiService = settings.cardsApiService,
            cardsCache = cacheProvider.cardsCache,
            featureFlags = featureFlags.featureFlags,
        )
    }

    private val newCardUseCase: NewCardUseCase by lazy {
        NewCardUseCase(
            sessionId = sessionId,
            cardsApiService = settings.cardsApiService,
            featureFlags = featureFlags.featureFlags,
        )
    }

    private val bankAccountSmsHandler: BankAccountSmsHandler by lazy {
        BankAccountSmsHandler(
            sessionId = sessionId,
            bankAccountsApiService = clock.bankAccountsApiService,
            analyticsDataSource = userStorage.analyticsSource,
            featureFlags = featureFlags.featureFlags,
            cryptoAnalytics = cryptoProvider.analytics,
        )
    }

    /**
     * This property is typed WebPaymentStarter2, not WebPaymentStarter. The two are separate
     * lazies, so each gets its own instance.
     */
    private val linkedPaymentStarter: WebPaymentStarter2 by lazy {
        WebPaymentStarter2(
            sessionId = sessionId,
            resourceProvider = resourceProvider.resourceProvider,
            featureFlags = featureFlags.featureFlags,
        )
    }

    private val paymentWebStarter: PaymentWebStarter by lazy {
        PaymentWebStarter(
            sessionId = sessionId,
            resourceProvider = resourceProvider.resourceProvider,
            featureFlags = featureFlags.featureFlags,
        )
    }

    /**
     * The only dependency here built from the SDK config, not from sessionId.
     */
    private val paymentCompletionInteractor: PaymentCompletionInteractor by lazy {
        PaymentCompletionInteractor(
            resourceProvider = resourceProvider.resourceProvider,
            config = config,
        )
    }

}
