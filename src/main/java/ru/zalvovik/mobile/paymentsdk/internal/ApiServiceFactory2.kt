package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Makes the per-payment [ServiceProvider] (its coroutine scope and sheet state) on the shared
 * logging component.
 */
internal object ApiServiceFactory2 : (String) -> ServiceProvider {
    override fun invoke(paymentId: String): ServiceProvider = ServiceProvider(PaymentComponent4.createComponent())
}
