package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class PaymentComponent4(
    val modules: List<Logger2>,
    val context: Context
) : FeatureComponent {

    override val analytics get() = coordinator.value
    override val routerStore get() = storage.value
    override val paymentRepository get() = registry.value

    /**
     * Lazy chain: coordinator needs registry, which needs storage. Cycles would deadlock or
     * recurse, so keep dependencies one-way.
     */
    private val coordinator = lazy { LoggerFactory(registry.value) }
    private val registry = lazy { CompositeLogger(modules, storage.value) }
    private val storage = lazy { LoggerSettings(context) }

    companion object {
        /**
         * Returns the one component cached in ServiceLocator, creating it with ComponentFactory on
         * the first call.
         */
        fun createComponent(): FeatureComponent = ServiceLocator.getOrCreate(PaymentComponent4::class.java, ComponentFactory)

        object ComponentFactory : Function0<PaymentComponent4> {
            override fun invoke(): PaymentComponent4 {
                // Uses the SDK application context, so InternalZalvovikPaymentSdk must be initialised
                // before this runs.
                return PaymentComponent4(
                    listOf(
                        EmptyLogger(),
                        ServiceLocator.getOrCreate(PaymentNetworkModule::class.java, PaymentNetworkModuleFactory).logger
                    ),
                    InternalZalvovikPaymentSdk.application
                )
            }
        }
    }
}
