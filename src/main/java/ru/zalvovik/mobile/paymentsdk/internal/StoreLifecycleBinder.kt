/*
 * Ties a PaymentDetailsStore to this view model's lifecycle. Construction subscribes a callback
 * that disposes the store on destroy, and the store and router stay public for callers.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks

internal class StoreLifecycleBinder(
    val store: PaymentDetailsStore,
    private val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
) : LifecycleViewModel<AmountView>() {

    /**
     * Subscription happens at construction, so a destroy delivered at any later point disposes the
     * store.
     */
    init {
        lifecycle.subscribe(LifecycleDisposer(store))
    }

    // Disposes the store when the lifecycle is destroyed.
    private class LifecycleDisposer(private val store: PaymentDetailsStore) : DefaultLifecycleCallbacks {
        override fun onDestroy() {
            store.dispose()
        }
    }

    private companion object {

        const val FLAGS = 0
    }
}
