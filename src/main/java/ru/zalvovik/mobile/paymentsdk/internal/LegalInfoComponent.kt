/*
 * Disposes the MobileWithdrawalStore when this view model's lifecycle is destroyed, and exposes
 * the dispatchers and router to callers.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks

internal class LegalInfoComponent(
    val dispatchers: DispatcherProvider,
    val store: MobileWithdrawalStore,
    val router: PaymentRouter2,
) : LifecycleViewModel<LoadingView2>() {

    init {
        (lifecycle as LifecycleRegistry).subscribe(StoreDisposer(store))
    }

    private class StoreDisposer(private val store: MobileWithdrawalStore) : DefaultLifecycleCallbacks {
        override fun onDestroy() {
            store.dispose()
        }
    }

}
