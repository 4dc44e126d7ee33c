package ru.zalvovik.mobile.paymentsdk.internal

internal class SelectBankStoreDeps(
    val storeParams: SignInParams,
    val sbpExecutorProvider: PaymentDependencies2,
    val storeEnvironment: ScreenDependencies,
    val loggerFactoryProvider: FeatureComponent,
    val apiProvider: RegistrationServices,
) {

    /**
     * The getter forces gatewayLazy, so one CaptchaLoader is shared by all three executors that
     * receive it.
     */
    private val gateway: CaptchaLoader
        get() = gatewayLazy.value

    /**
     * The loader is built only when the store is first created, not when this holder is
     * constructed.
     */
    private val gatewayLazy = lazy {
        CaptchaLoader(
            context = storeEnvironment.context,
            api = apiProvider.registrationApiService,
            timerSource = storeEnvironment.timerSource,
        )
    }

    /**
     * The store and all of its handlers are built on first access to storeLazy.value; later reads
     * return that same instance.
     */
    val storeLazy = lazy {
        PasswordFormEffects(
            storeFactory = storeEnvironment.storeFactory,
            api = sbpExecutorProvider.paymentApi,
            storeParams = storeParams,
            dispatchers = storeEnvironment.timerSource,
            actionHandlers = setOf(
                SendRequestHandler(),
                EmptyStateEffectHandler(),
                PasswordEmptyValidator(),
                NavigateActionHandler(),
                RefreshCaptchaClickedExecutor(
                    gateway = gateway,
                    analyticsListener = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
                WrongCaptchaIntentExecutor(
                    gateway = gateway,
                    analyticsListener = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
                SelectBankReducer(storeParams),
                SignInClickExecutor(
                    storeParams = storeParams,
                    api = apiProvider.registrationApiService,
                    gateway = gateway,
                    analyticsListener = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
            ),
            loggerFactory = loggerFactoryProvider.analytics,
        )
    }
}
