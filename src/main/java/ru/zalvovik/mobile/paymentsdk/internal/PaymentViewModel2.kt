/*
 * Disposes the store once the inherited lifecycle reaches destroy, which happens when the base
 * class's onCleared runs.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class PaymentViewModel2(
    val dispatchers: DispatcherProvider,
    val store: AnnouncementContract,
    val router: PaymentRouter2,
) : LifecycleViewModel<ScreenView>() {

    init {
        (lifecycle as LifecycleRegistry).subscribe(DisposeOnDestroyCallbacks(store))
    }

    private class DisposeOnDestroyCallbacks(
        private val store: AnnouncementContract,
    ) : DefaultLifecycleCallbacks {
        override fun onDestroy() {
            store.dispose()
        }
    }
}
