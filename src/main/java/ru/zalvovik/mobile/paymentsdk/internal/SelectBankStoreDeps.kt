/*
 * Wires the sign-in store and its intent handlers from the injected providers. Both the captcha
 * loader and the store are built lazily on first use. Reading storeLazy.value creates the store
 * and, through gateway, a single CaptchaLoader shared by the three captcha-aware executors. The
 * registration API service is also resolved at that point.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SelectBankStoreDeps(
    val storeParams: SignInParams,
    val sbpExecutorProvider: PaymentDependencies2,
    val storeEnvironment: ScreenDependencies,
    val loggerFactoryProvider: FeatureComponent,
    val apiProvider: RegistrationServices,
) {

    /**
     * Delegates to gatewayLazy and has no backing field, so declaring it before gatewayLazy is
     * harmless: it is read only inside storeLazy's initializer.
     */
    private val gateway: CaptchaLoader
        get() = gatewayLazy.value

    private val gatewayLazy = lazy {
        CaptchaLoader(
            appContext = storeEnvironment.context,
            registrationApiService = apiProvider.registrationApiService.value,
            dispatchersProvider = storeEnvironment.timerSource,
        )
    }

    /**
     * Nothing here runs until storeLazy.value is read, and the same store instance is returned
     * afterwards. All executors get the same analytics error handler and logger factory.
     */
    val storeLazy = lazy {
        SignInResult(
            storeFactory = storeEnvironment.storeFactory,
            stateKeeper = sbpExecutorProvider.paymentApi,
            signInParams = storeParams,
            dispatchersProvider = storeEnvironment.timerSource,
            intentDelegates = setOf(
                SendRequestHandler(),
                EmptyStateEffectHandler(),
                PasswordEmptyValidator(),
                NavigateActionHandler(),
                RefreshCaptchaClickedExecutor(
                    captchaDownloader = gateway,
                    errorHandler = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
                WrongCaptchaIntentExecutor(
                    captchaDownloader = gateway,
                    errorHandler = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
                SignInExecutor(storeParams),
                SignInClickExecutor(
                    signInParams = storeParams,
                    registrationApiService = apiProvider.registrationApiService.value,
                    captchaDownloader = gateway,
                    errorHandler = storeEnvironment.analyticsSource,
                    loggerFactory = loggerFactoryProvider.analytics,
                ),
            ),
            loggerFactory = loggerFactoryProvider.analytics,
        )
    }
}
