/*
 * Lazily builds a BankAccountInfoFactory from the screen environment, feature config and SMS
 * service dependencies. The factory is created on the first read of store.value and reused
 * afterwards. Its intent delegates cover selection, submit, SMS code sending, analytics and the
 * text-us click, and the SMS code executor receives this holder's name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStoreHolder2(
    private val name: String,
    private val router: PaymentRouter2,
    private val initParams: BankAccountInfoParams,
    private val componentProvider: PaymentDependencies2,
    private val environment: ScreenDependencies,
    private val configProvider: FeatureComponent,
    private val stateProvider: SmsCodeServiceHolder
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * factory.
     */
    val store: Lazy<BankAccountInfoFactory> = lazy {
        BankAccountInfoFactory(
            storeFactory = environment.storeFactory,
            stateKeeper = componentProvider.paymentApi,
            dispatchers = environment.timerSource,
            initParams = initParams,
            intentDelegates = setOf(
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
            loggerFactory = configProvider.analytics
        )
    }
}
