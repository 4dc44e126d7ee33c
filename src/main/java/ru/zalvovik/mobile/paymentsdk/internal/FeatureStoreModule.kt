package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Wires the sign-up store; the validators are shared so every handler in the set gets the same
 * instances.
 */
internal class FeatureStoreModule(
    val config: SignUpParams,
    val resources: RegistrationServices,
    val loggerFactoryProvider: LoggerFactoryProvider,
    val appDependencies: EnvironmentProvider,
    val apiProvider: ApiProvider,
    val offerApi: OfferApiProvider,
    val sessionFactory: SessionProvider,
) {

    val loggerLazy: Lazy<LoggerFactory> = lazy { loggerFactoryProvider.loggerFactory }
    /**
     * offerStateLazy and the delegated validators are declared below this lazy, but that is safe
     * because the block runs only on first access, after construction.
     */
    val storeLazy: Lazy<SignUpStoreFactory> = lazy {
        SignUpStoreFactory(
            appDependencies.storeFactory,
            apiProvider.apiService,
            appDependencies.dispatchers,
            setOf(
                InterruptSignUpHandler(),
                PaymentIntentHandler(),
                EmailPasswordValidator(volatileStore, passwordValidator),
                SignInFormValidator(volatileStore, passwordValidator),
                EmailValidationProcessor(volatileStore),
                PasswordIntentExecutor(passwordValidator),
                OfferConditionsClickedIntentExecutor(
                    offerApi.offerApiService,
                    appDependencies.errorHandler,
                    config,
                    loggerFactoryProvider.loggerFactory,
                ),
                ActionHandlerImpl(),
                SignUpClickExecutor(
                    config.paymentId,
                    resources.registrationApiService,
                    appDependencies.errorHandler,
                    resources.signUpErrorsSubject,
                    loggerFactoryProvider.loggerFactory,
                ),
            ),
            config,
            resources.registrationApiService,
            appDependencies.errorHandler,
            offerStateLazy.value,
            loggerFactoryProvider.loggerFactory,
        )
    }


    /**
     * Uses the same signUpErrorsSubject that SignUpClickExecutor is given above.
     */
    val offerStateLazy: Lazy<SignUpErrorsBootstrapper> = lazy {
        SignUpErrorsBootstrapper(sessionFactory.session, resources.signUpErrorsSubject, appDependencies.dispatchers)
    }


    val volatileStoreLazy: Lazy<EmailValidator> = lazy {
        EmailValidator(loggerLazy.value)
    }

    val passwordValidatorLazy: Lazy<PasswordValidator> = lazy {
        PasswordValidator()
    }

    /**
     * Delegating to the public lazies means outside readers of volatileStoreLazy get the same
     * validator as the store.
     */
    private val volatileStore: EmailValidator by volatileStoreLazy
    private val passwordValidator: PasswordValidator by passwordValidatorLazy
}
