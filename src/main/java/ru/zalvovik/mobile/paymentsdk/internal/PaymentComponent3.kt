/*
 * View model holding the payment store and router. It subscribes to its own lifecycle so that the
 * store is disposed once the lifecycle reaches onDestroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

internal class PaymentComponent3(
    val dispatchers: DispatcherProvider,
    val store: PaymentStore2,
    val router: PaymentRouter2
) : LifecycleViewModel<SdkView>() {

    init {
        (lifecycle as LifecycleRegistry).subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }

    companion object {
        private const val STATE_VERSION = 0
    }
}
