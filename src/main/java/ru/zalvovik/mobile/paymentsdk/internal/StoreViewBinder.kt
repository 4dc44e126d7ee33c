/*
 * Connects a PaymentFlowStore to a ContentView inside a lifecycle-aware view model, and disposes
 * the store when that view model's lifecycle is destroyed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class StoreViewBinder(
        private val store: PaymentFlowStore,
        private val dispatchers: DispatcherProvider,
        val router: PaymentRouter2
) : LifecycleViewModel<ContentView>() {

    init {
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onDestroy() {
                store.dispose()
            }
        })
    }

    fun bindView(view: ContentView) {

        // State and labels reach the view only between start and stop. Each bindView call adds new
        // bindings on lazyLifecycle.
        bind(lazyLifecycle, BinderLifecycleMode.START_STOP, dispatchers.main) {

            store.stateFlow.bindTo(view)
            store.labelFlow.bindTo(ScreenStateHandler(this@StoreViewBinder)::handleState)
        }

        // View events flow into the store from create to destroy, so input is still accepted while
        // the view is stopped.
        bind(lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
            view.events.bindTo(store)
        }
    }
}
