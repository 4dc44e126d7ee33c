/*
 * Ties the screen store's lifetime to this view model, which disposes the store once its lifecycle
 * is destroyed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.lifecycle.doOnDestroy

internal class ConfirmationViewModel(
    val store: ScreenStore,
    val dispatchers: DispatcherProvider,
    val router: PaymentRouter2,
) : LifecycleViewModel<ConfirmationView>() {

    init {
        lifecycle.doOnDestroy { store.dispose() }
    }
}
