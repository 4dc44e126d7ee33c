/*
 * Forwards each state emitted by the view model's store to the screen view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

/**
 * Связывает поток состояний стора с view экрана
 */
internal class StoreBindingsInitializer(
    private val viewModel: PaymentViewModel2,
    private val bindings: ScreenView,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            // bindTo is only available inside the BindingsBuilder scope, so the call is wrapped in
            // with(builder).
            viewModel.store.stateFlow() bindTo bindings
        }
    }
}
