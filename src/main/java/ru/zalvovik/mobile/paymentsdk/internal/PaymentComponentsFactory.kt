/*
 * Builds PaymentServices for the paymentId captured in the constructor and ignores the invoke
 * argument. Session provider, web socket client and SBP details holder go through
 * PaymentComponentRegistry, keyed by paymentId and class, so repeated calls reuse them until
 * removeComponents runs.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentComponentsFactory(private val paymentId: String) : (String) -> PaymentServices {
    override fun invoke(it: String): PaymentServices {
        val paymentServices = PaymentServices(
            paymentId = paymentId,
            retrofitProvider = NetworkModule.getInstance(),
            storageProvider = AppComponent2.get(),
            deviceInfoProvider = SingletonComponentRegistry.getOrCreate<ServiceLocator> { ServiceLocator() },
            loggerFactory = PaymentComponent4.createComponent(),
            sessionProvider = obtain<NetworkServiceProvider> { NetworkServiceProvider(NetworkModule.getInstance()) },
            dataStoreHolder = obtain<StompWebSocketClient>(WebSocketClientFactory(paymentId)),
            repositoryHolder = obtain<SbpPaymentDetailsHolder> { SbpPaymentDetailsHolder(paymentId, NetworkModule.getInstance()) },
        )
        return paymentServices
    }

    /**
     * T::class.java becomes the registry key, so each type gets one instance per payment.
     */
    private inline fun <reified T : Any> obtain(noinline factory: (String) -> T): T {
        return PaymentComponentRegistry.getOrCreate(paymentId, T::class.java, factory)
    }
}
