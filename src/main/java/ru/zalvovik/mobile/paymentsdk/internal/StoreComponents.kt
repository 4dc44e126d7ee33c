package ru.zalvovik.mobile.paymentsdk.internal

internal class StoreComponents(
    val networkComponent: SmsConfirmRemoteComponent,
    val storageComponent: PaymentStorageComponent,
    val walletComponent: WalletComponent,
    val loggerFactory: LoggerFactoryComponent,
    val routerComponent: RouterComponent
) {

    val storeLazy: Lazy<NewPasswordStoreFactory> = lazy {
        NewPasswordStoreFactory(
            storeFactory = walletComponent.storeFactory,
            stateKeeper = storageComponent.paymentStateKeeper,
            timeProvider = walletComponent.timerSource,
            intentDelegates = setOf(
                StatusMiddleware(),
                PaymentSmsValidationExecutor(clientLazy.value),
                PasswordChangeExecutor(
                    smsConfirmRemoteComponent = networkComponent,
                    registrationApiService = routerComponent.registrationApiService,
                    analyticsSource = walletComponent.analyticsSource,
                    loggerFactory = loggerFactory.analytics()
                ),
                PaymentStatusMiddleware()
            ),
            analyticsLoggerFactory = loggerFactory.analytics()
        )
    }

    private val clientLazy = lazy { PasswordValidator() }
}
