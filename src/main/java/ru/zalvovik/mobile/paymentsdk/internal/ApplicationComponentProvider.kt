/*
 * Builds a StoreProvider from the SDK's application object and a PaymentComponent4 obtained
 * through SingletonComponentRegistry.getOrCreate with its ComponentFactory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ApplicationComponentProvider : () -> StoreProvider {
    override fun invoke(): StoreProvider {
        return StoreProvider(
            InternalZalvovikPaymentSdk.application,
            SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java, PaymentComponent4.Companion.ComponentFactory)
        )
    }
}
