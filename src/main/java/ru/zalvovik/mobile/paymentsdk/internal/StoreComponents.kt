/*
 * Holds the dependencies for building the new-password store and creates its factory only when
 * storeLazy is first read. The factory gets a set of four action handlers, among them the
 * validation and password-change executors, and all logging goes through the analytics logger.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class StoreComponents(
    val networkComponent: NewPasswordParams,
    val storageComponent: PaymentDependencies2,
    val walletComponent: ScreenDependencies,
    val loggerFactory: FeatureComponent,
    val routerComponent: RegistrationServices
) {

    val storeLazy: Lazy<NewPasswordStoreFactory> = lazy {
        NewPasswordStoreFactory(
            storeFactory = walletComponent.storeFactory,
            stateKeeper = storageComponent.paymentApi,
            dispatchers = walletComponent.timerSource,
            intentDelegates = setOf<ActionHandler2<PasswordChangeStore.Intent, PasswordChangeStore.State, NewPasswordStoreFactory.NewPasswordResult, PasswordChangeStore.Label>>(
                StatusMiddleware(),
                PasswordValidationExecutor(clientLazy.value),
                PasswordChangeExecutor(
                    newPasswordParams = networkComponent,
                    registrationApiService = routerComponent.registrationApiService.value,
                    errorHandler = walletComponent.analyticsSource,
                    loggerFactory = loggerFactory.analytics
                ),
                PaymentStatusMiddleware()
            ),
            loggerFactory = loggerFactory.analytics
        )
    }

    /**
     * Declared after storeLazy, which still works because storeLazy reads it only on first access,
     * after construction has finished.
     */
    private val clientLazy = lazy { PasswordValidator() }
}
