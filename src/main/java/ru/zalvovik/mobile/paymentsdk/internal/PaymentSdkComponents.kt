/*
 * Assembles the object graph for the SMS-code step of one payment session. Constructor-supplied
 * providers feed lazily built use cases and starters, which are collected into a single
 * SmsCodeExecutorsFactory that in turn backs the public paymentComponent. Nothing is built until
 * paymentComponent or another lazy member is first read, and that first read pulls in the
 * executors factory and every handler it references. sessionId goes in as paymentId to the factory
 * and all handlers except PaymentCompletionInteractor, which gets config instead, so the graph is
 * tied to one session id.
 */
package ru.zalvovik.mobile.paymentsdk.internal


internal class PaymentSdkComponents(
    val sessionId: String,
    val config: ZalvovikPaymentSdkContract.Payment.Config,
    val paymentRepository: SmsCodeParams,
    val userStorage: ScreenDependencies,
    val networkClient: PaymentDependencies2,
    val cryptoProvider: FeatureComponent,
    val deviceInfo: SmsCodeServiceHolder,
    val settings: CardApiServiceHolder,
    val tokenProvider: RegistrationServices,
    val cacheProvider: CardModule,
    val clock: BankAccountApiProvider,
    val resourceProvider: StateProvider,
    val analytics: ClockProvider,
    val featureFlags: ScreenProvider,
) {

    /**
     * Declared above smsCodeExecutorsFactory yet able to use it, because lazy initializers run on
     * first access after the object is fully constructed, whereas plain initializers run in
     * declaration order. The default lazy mode builds the component once per instance even when it
     * is read from several threads.
     */
    val paymentComponent: SmsCodeComponent by lazy {
        SmsCodeComponent(
            smsCodeParams = paymentRepository,
            storeFactory = userStorage.storeFactory,
            stateKeeper = networkClient.paymentApi,
            smsCodeExecutorsFactory = smsCodeExecutorsFactory,
            sendMessageResponse = paymentRepository.sendMessageResponse,
            phoneFormatter = userStorage.paymentDataSource,
        )
    }

    /**
     * Routes SMS-code input through one intent delegate, OnSmsCodeChangedIntentExecutor, which
     * takes one handler per payment kind. Each slot is filled by a lazy property below, so the
     * first access here constructs all eight handlers and their dependencies at once.
     */
    private val smsCodeExecutorsFactory: SmsCodeExecutorsFactory by lazy {
        SmsCodeExecutorsFactory(
            paymentId = sessionId,
            dispatchersProvider = userStorage.timerSource,
            smsCodeParams = paymentRepository,
            smsCodeServiceApi = deviceInfo.smsCodeServiceApi,
            registrationApiService = tokenProvider.getRegistrationApiService(),
            errorHandler = userStorage.analyticsSource,
            loggerFactory = cryptoProvider.analytics,
            intentDelegates = setOf(
                OnSmsCodeChangedIntentExecutor(
                    initParams = paymentRepository,
                    signUpSmsHandler = registrationUseCase,
                    savedCardSmsHandler = savedCardPaymentExecutor,
                    newCardWithdrawSmsHandler = newCardUseCase,
                    bankAccountSmsHandler = bankAccountSmsHandler,
                    mobileWithdrawalSmsHandler = linkedPaymentStarter,
                    sbpSmsHandler = paymentWebStarter,
                    webWalletSmsHandler = webPaymentStarter,
                    sbpTransferSmsHandler = paymentCompletionInteractor,
                    errorHandler = userStorage.analyticsSource,
                    loggerFactory = cryptoProvider.analytics,
                )
            ),
        )
    }

    /**
     * Serves the sign-up branch and fetches its registration service through its own
     * getRegistrationApiService() call, separate from the call made for the executors factory.
     */
    private val registrationUseCase: RegistrationUseCase by lazy {
        RegistrationUseCase(
            paymentId = sessionId,
            registrationApiService = tokenProvider.getRegistrationApiService(),
            appRouter = networkClient.networkApi,
            signUpErrorsSubject = tokenProvider.registrationHelper,
            errorHandler = userStorage.analyticsSource,
        )
    }

    /**
     * The starters and executors below all read the same Dradadex wrapper from featureFlags, so
     * they share one instance within this session.
     */
    private val webPaymentStarter: WebPaymentStarter by lazy {
        WebPaymentStarter(
            paymentId = sessionId,
            webPaymentApiService = resourceProvider.store,
            dradadexWrapper = featureFlags.screen(),
        )
    }

    private val savedCardPaymentExecutor: SavedCardPaymentExecutor by lazy {
        SavedCardPaymentExecutor(
            paymentId = sessionId,
            cardApiService = settings.cardApiService,
            masterpassFingerprintProvider = cacheProvider.getCardCache(),
            dradadexWrapper = featureFlags.screen(),
        )
    }

    private val newCardUseCase: NewCardUseCase by lazy {
        NewCardUseCase(
            paymentId = sessionId,
            cardApiService = settings.cardApiService,
            dradadexWrapper = featureFlags.screen(),
        )
    }

    /**
     * Takes the same error handler and logger factory that the executors factory and the intent
     * delegate receive.
     */
    private val bankAccountSmsHandler: BankAccountSmsHandler by lazy {
        BankAccountSmsHandler(
            paymentId = sessionId,
            bankAccountApiService = clock.bankAccountApiService,
            errorHandler = userStorage.analyticsSource,
            dradadexWrapper = featureFlags.screen(),
            loggerFactory = cryptoProvider.analytics,
        )
    }

    /**
     * Unlike the other web starters, this one also takes the payment summary repository from
     * analytics.
     */
    private val linkedPaymentStarter: WebPaymentStarter2 by lazy {
        WebPaymentStarter2(
            paymentId = sessionId,
            webPaymentApiService = resourceProvider.store,
            dradadexWrapper = featureFlags.screen(),
            paymentRepository = analytics.paymentSummaryRepository,
        )
    }

    private val paymentWebStarter: PaymentWebStarter by lazy {
        PaymentWebStarter(
            paymentId = sessionId,
            webPaymentApiService = resourceProvider.store,
            dradadexWrapper = featureFlags.screen(),
        )
    }

    private val paymentCompletionInteractor: PaymentCompletionInteractor by lazy {
        PaymentCompletionInteractor(
            webPaymentApiService = resourceProvider.store,
            config = config,
        )
    }

}
