/*
 * Ties the store's lifetime to the presenter's lifecycle. At construction a callback is subscribed
 * that disposes the store when the lifecycle reaches destroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class PaymentSummaryPresenter(
    private val dispatchers: DispatcherProvider,
    val store: SignUpStore,
    private val router: PaymentRouter2,
) : LifecycleViewModel<PaymentSummaryView>() {

    init {
        (lifecycle as LifecycleRegistry).subscribe(
            callbacks = StoreDisposeCallbacks(store)
        )
    }

    private class StoreDisposeCallbacks(
        private val store: SignUpStore
    ) : DefaultLifecycleCallbacks {

        override fun onDestroy() {
            store.dispose()
        }

    }
}
