/*
 * Builds the withdrawal component for the payment id given at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentScreenFactory(private val paymentId: String) : (String) -> WithdrawalComponent2 {

    /**
     * The network module and the web-payment and pocket providers are fetched from the shared
     * registry by class alone. The profile service provider is looked up by paymentId as well as
     * class.
     */
    override fun invoke(name: String) =
        WithdrawalComponent2(
            paymentId = paymentId,
            networkDeps = NetworkModule.getInstance(),
            apiServiceProvider = SingletonComponentRegistry.getOrCreate(
                WebPaymentApiProvider::class.java,
                ApiServiceFactory,
            ),
            profileServiceProvider = PaymentComponentRegistry.getOrCreate(
                paymentId = paymentId,
                clazz = NetworkServiceProvider::class.java,
                factory = StateCreatorLambda,
            ),
            pocketServiceProvider = SingletonComponentRegistry.getOrCreate(
                DradadexApiProvider::class.java,
                PocketServiceFactory,
            ),
        )
}
