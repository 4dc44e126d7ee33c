/*
 * Builds the sign-up store factory and its helpers lazily from the injected parameters and
 * providers. storeLazy is the entry point. The first time it is read, it builds the offer-state
 * bootstrapper, the email validator and the password validator through their own lazies. Together
 * with the API services, analytics and config, it passes these into a set of intent handlers and
 * validators.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class FeatureStoreModule(
    val config: SignUpParams,
    val resources: RegistrationServices,
    val loggerFactoryProvider: FeatureComponent,
    val appDependencies: ScreenDependencies,
    val apiProvider: PaymentDependencies2,
    val offerApi: ApiProvider2,
    val sessionFactory: ScopeProvider,
) {

    val loggerLazy: Lazy<LoggerFactory> = lazy { loggerFactoryProvider.analytics }
    /**
     * The factory is built once on first read. It reads offerStateLazy, and the volatileStore and
     * passwordValidator delegates, which are declared below it, so it must not be read while this
     * object is still being constructed.
     */
    val storeLazy: Lazy<SignUpStoreFactory> = lazy {
        SignUpStoreFactory(
            appDependencies.storeFactory,
            apiProvider.paymentApi,
            appDependencies.timerSource,
            setOf(
                InterruptSignUpHandler(),
                PaymentIntentHandler(),
                EmailPasswordValidator(volatileStore, passwordValidator),
                SignInFormValidator(volatileStore, passwordValidator),
                EmailValidationProcessor(volatileStore),
                PasswordIntentExecutor(passwordValidator),
                OfferConditionsClickedIntentExecutor(
                    offerApi.offerApiService,
                    appDependencies.analyticsSource,
                    config,
                    loggerFactoryProvider.analytics,
                ),
                ActionHandlerImpl(),
                SignUpClickExecutor(
                    config.paymentId,
                    resources.registrationApiService.value,
                    appDependencies.analyticsSource,
                    resources.registrationHelper,
                    loggerFactoryProvider.analytics,
                ),
            ),
            config,
            resources.registrationApiService.value,
            appDependencies.analyticsSource,
            offerStateLazy.value,
            loggerFactoryProvider.analytics,
        )
    }


    val offerStateLazy: Lazy<SignUpErrorsBootstrapper> = lazy {
        SignUpErrorsBootstrapper(sessionFactory.scope, resources.registrationHelper, appDependencies.timerSource)
    }


    val volatileStoreLazy: Lazy<EmailValidator> = lazy {
        // Uses loggerLazy, so reading this also creates the analytics logger on first use.
        EmailValidator(loggerLazy.value)
    }

    val passwordValidatorLazy: Lazy<PasswordValidator> = lazy {
        PasswordValidator()
    }

    /**
     * Delegates to volatileStoreLazy, so every validator built in storeLazy shares one
     * EmailValidator instance. The passwordValidator delegate below works the same way for
     * PasswordValidator.
     */
    private val volatileStore: EmailValidator by volatileStoreLazy
    private val passwordValidator: PasswordValidator by passwordValidatorLazy
}
