/*
 * Wires lazily built logging objects, each created once on its first use: settings from the
 * context, a composite of the modules and settings, and a factory over that composite. The
 * companion obtains the component from SingletonComponentRegistry using ComponentFactory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class PaymentComponent4(
    val modules: List<Logger2>,
    val context: Context
) : FeatureComponent {

    override fun getAnalytics(): LoggerFactory = coordinator.value
    override fun getRouterStore(): LoggerSettings = storage.value
    override fun getPaymentRepository(): CompositeLogger = registry.value

    /**
     * Lazy lets these refer to properties declared below them; as eager initialisers in this
     * order, coordinator would read registry before it is set.
     */
    private val coordinator = lazy { LoggerFactory(registry.value) }
    private val registry = lazy { CompositeLogger(modules, storage.value) }
    private val storage = lazy { LoggerSettings(context) }

    companion object {
        fun createComponent(): FeatureComponent = SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java, ComponentFactory)

        object ComponentFactory : Function0<PaymentComponent4> {
            override fun invoke(): PaymentComponent4 {
                // Uses the SDK application context, so InternalZalvovikPaymentSdk must be initialised
                // before this runs.
                return PaymentComponent4(
                    listOf(
                        EmptyLogger(),
                        PaymentNetworkModule.create().logger
                    ),
                    InternalZalvovikPaymentSdk.application
                )
            }
        }
    }
}
