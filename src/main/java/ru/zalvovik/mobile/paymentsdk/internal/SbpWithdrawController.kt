/*
 * Ties a SignInStore's lifetime to this view model's lifecycle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks

internal class SbpWithdrawController(
    val dispatchers: DispatcherProvider,
    val store: SignInStore,
    val router: PaymentRouter2
) : LifecycleViewModel<CloseableView>() {

    init {
        // Only onDestroy is handled, so the store is disposed at destroy and stays live through
        // other lifecycle events.
        lifecycle.subscribe(StoreDisposer(store))
    }

    private class StoreDisposer(private val store: SignInStore) : DefaultLifecycleCallbacks {
        override fun onDestroy() {
            store.dispose()
        }
    }
}
