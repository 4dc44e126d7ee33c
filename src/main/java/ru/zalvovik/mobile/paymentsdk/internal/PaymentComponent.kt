/*
 * Lifecycle-bound holder of an SmsCodeStore and a router that, when created, registers a callback
 * to dispose the store once the lifecycle reaches onDestroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class PaymentComponent(
    private val dispatchers: DispatcherProvider,
    val store: SmsCodeStore,
    val router: PaymentRouter2,
) : LifecycleViewModel<ScreenView>() {

    /**
     * Assumes lifecycle is a LifecycleRegistry; otherwise construction throws.
     */
    init {
        (lifecycle as LifecycleRegistry).subscribe(
            LifecycleStoreDisposer(store),
        )
    }

    companion object {
        const val STATE_VERSION = 0
    }

    class LifecycleStoreDisposer(
        private val store: SmsCodeStore,
    ) : DefaultLifecycleCallbacks {
        override fun onDestroy() {
            store.dispose()
        }
    }
}
