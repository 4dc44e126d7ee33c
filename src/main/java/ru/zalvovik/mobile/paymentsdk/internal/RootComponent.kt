/*
 * A view model that holds the root store, dispatchers and router. It disposes the root store when
 * its lifecycle reaches destroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class RootComponent(
    val rootStore: PaymentStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
) : LifecycleViewModel<LoadingView>() {

    /**
     * The cast assumes the inherited lifecycle is a LifecycleRegistry, or construction fails.
     */
    init {
        (lifecycle as LifecycleRegistry).subscribe(
            object : DefaultLifecycleCallbacks {
                override fun onDestroy() {
                    rootStore.dispose()
                }
            }
        )
    }
}
