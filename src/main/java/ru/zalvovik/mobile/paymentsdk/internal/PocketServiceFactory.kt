/*
 * Each call builds a new DradadexApiProvider from the registry's PaymentComponent4, AppComponent2
 * and the NetworkModule instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val PocketServiceFactory: () -> DradadexApiProvider = {
    DradadexApiProvider(
        config = SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java, PaymentComponent4.Companion.ComponentFactory),
        environment = AppComponent2.get(),
        httpClientFactory = NetworkModule.getInstance()
    )
}
