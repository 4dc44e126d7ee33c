/*
 * Dependency container reached through createLocator, which uses SingletonComponentRegistry keyed
 * by this class, so callers share one instance; the private constructor leaves no other route.
 * Each dependency is built on first access and then reused.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ServiceLocator2 private constructor() : PaymentDependencies2 {

    /**
     * The state keeper is created lazily and shared.
     */
    private val apiClient by lazy(
        initializer = ApiClientFactory
    )

    /**
     * paymentApi and storageApi are both backed by the same StoreStateKeeper instance.
     */
    override val paymentApi: ParcelableStore by lazy { apiClient }

    /**
     * A PaymentRouter2 is created on first read and kept for later reads.
     */
    override val networkApi: PaymentRouter2 by lazy(
        initializer = PreferencesFactory
    )

    override val storageApi: SavedStateHandler by lazy { apiClient }

    companion object {

        fun createLocator(): PaymentDependencies2 =
            SingletonComponentRegistry.getOrCreate(ServiceLocator2::class.java, LocatorCreator)

        /**
         * Factory handed to the registry; it runs only when no instance is registered yet.
         */
        object LocatorCreator : () -> ServiceLocator2 {
            override fun invoke(): ServiceLocator2 = ServiceLocator2()
        }
    }

    object PreferencesFactory : () -> PaymentRouter2 {
        override fun invoke(): PaymentRouter2 = PaymentRouter2()
    }

    object ApiClientFactory : () -> StoreStateKeeper {
        override fun invoke(): StoreStateKeeper = StoreStateKeeper()
    }
}
