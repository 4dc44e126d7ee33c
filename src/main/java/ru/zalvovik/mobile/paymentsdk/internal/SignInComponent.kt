/*
 * View model for sign-in that holds the dispatchers, store and router and ties the store's
 * lifetime to its own lifecycle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class SignInComponent(
    val dispatchers: DispatcherProvider,
    val store: AnnouncementsStore,
    val router: PaymentRouter2,
) : LifecycleViewModel<ProgressView>() {

    /**
     * Requires the lifecycle to be a LifecycleRegistry for the cast to succeed; the subscribed
     * callback disposes the store once the lifecycle is destroyed.
     */
    init {
        (lifecycle as LifecycleRegistry).subscribe(StoreDisposeOnDestroyCallback(store = store))
    }

    private class StoreDisposeOnDestroyCallback(private val store: AnnouncementsStore) :
        DefaultLifecycleCallbacks {

        override fun onDestroy() {
            store.dispose()
        }
    }
}
