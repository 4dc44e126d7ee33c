/*
 * Function object that builds a ClockProvider from the store name, the network module instance and
 * a component from the singleton registry.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class StoreFactory2(private val storeName: String) : (String) -> ClockProvider {

    override fun invoke(log: String) = ClockProvider(
        storeName,
        NetworkModule.getInstance(),
        SingletonComponentRegistry.getOrCreate(LazyContextHolder::class.java, DefaultScreenModelProvider)
    )
}
