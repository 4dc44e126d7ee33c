package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Holds the bank account screen's dependencies and builds its store factory on first use.
 */
internal class BankAccountComponent(
    private val paymentId: String,
    private val initParams: BankAccountParams,
    val environment: ScreenDependencies,
    val componentProvider: PaymentDependencies2,
    private val configProvider: FeatureComponent,
    private val bankAccountApiProvider: BankAccountApiProvider,
    private val pocketsModule: PocketsModule,
) {

    /**
     * Built on first access and then reused; every executor shares one validator and the logger
     * factory from configProvider.
     */
    val storeFactory: BankAccountStoreFactory by lazy {
        val bankAccountValidator = BankAccountValidator()
        val loggerFactory = configProvider.analytics
        val errorHandler = environment.analyticsSource
        val bankAccountApiService = bankAccountApiProvider.bankAccountApiService
        BankAccountStoreFactory(
            storeFactory = environment.storeFactory,
            stateKeeper = componentProvider.paymentApi,
            dispatchers = environment.timerSource,
            intentDelegates = setOf(
                AccountNumberInputExecutor(bankAccountValidator),
                BankAccountNumberExecutor(initParams, bankAccountValidator),
                BikChangedIntentExecutor(paymentId, bankAccountValidator, bankAccountApiService, errorHandler, loggerFactory),
                CardItemsExecutor(bankAccountValidator),
                ProcessClickIntentExecutor(initParams, errorHandler, bankAccountApiService, paymentId, loggerFactory),
                RemoveAccountIntentExecutor(loggerFactory),
                RemoveCardConfirmationApprovedIntentExecutor(pocketsModule.pocketsStore, errorHandler, loggerFactory),
                SaveAccountWarningActor(),
                AnnouncementEffectHandler(initParams),
            ),
            initParams = initParams,
            loggerFactory = loggerFactory,
        )
    }
}
