/*
 * Supplies a network log scheduler that is built on the first getRouter call and returned as the
 * same instance afterwards.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class StoreProvider(
    context: Context,
    settings: FeatureComponent,
): RouterProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * scheduler.
     */
    private val storeLazy = lazy {
        NetworkLoggerScheduler(
            context = context,
            loggerFactory = settings.analytics,
        )
    }

    override fun getRouter(): NetworkLoggerScheduler {
        return storeLazy.value
    }
}
