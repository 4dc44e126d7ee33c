/*
 * Ties a PasswordChangeStore to the component's lifecycle so the store is disposed on destroy, and
 * keeps the dispatchers and router for users of the component.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks

internal class PasswordChangeComponent(
    val dispatchers: DispatcherProvider,
    val store: PasswordChangeStore,
    val router: PaymentRouter2,
) : LifecycleViewModel<ResultView>() {

    init {
        // Dispose the store together with the component
        lifecycle.subscribe(
            object : DefaultLifecycleCallbacks {
                override fun onDestroy() {
                    store.dispose()
                }
            },
        )
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
