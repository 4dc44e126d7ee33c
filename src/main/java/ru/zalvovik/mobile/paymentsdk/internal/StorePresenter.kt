/*
 * Holds a BankAccountInfoStore, a dispatcher provider and a router in a lifecycle-aware view
 * model. A lifecycle subscription registered in init disposes the store once onDestroy fires.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class StorePresenter(
    val store: BankAccountInfoStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2
) : LifecycleViewModel<BaseView>() {

    init {
        // the store is disposed together with the component
        (lifecycle as LifecycleRegistry).subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }
}
