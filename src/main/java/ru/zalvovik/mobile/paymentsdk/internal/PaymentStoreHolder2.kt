package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStoreHolder2(
    private val name: String,
    private val router: PaymentRouter2,
    private val componentProvider: PaymentDependencies2,
    private val environment: ScreenDependencies,
    private val configProvider: FeatureComponent,
    private val stateProvider: SmsCodeServiceHolder
) {

    /**
     * Built on first access and then reused, so the executors are created only if the store is
     * needed. All executors that take analytics share the one instance from configProvider.
     */
    val store: Lazy<PaymentStoreFactory2> = lazy {
        PaymentStoreFactory2(
            storeFactory = environment.storeFactory,
            paymentApi = componentProvider.paymentApi,
            dispatcherProvider = environment.timerSource,
            router = router,
            executorFactories = setOf(
                SelectionMiddleware(),
                SubmitMiddleware(),
                SmsCodeSendExecutor(
                    name,
                    stateProvider.smsCodeServiceApi,
                    environment.analyticsSource,
                    configProvider.analytics
                ),
                AnalyticsAction(configProvider.analytics),
                OnTextUsClickedExecutor(
                    configProvider.analytics
                )
            ),
            analytics = configProvider.analytics
        )
    }
}
