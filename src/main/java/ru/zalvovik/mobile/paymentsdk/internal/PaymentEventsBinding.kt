/*
 * Forwards every event emitted by a ScreenView2 into a PaymentComponent's store while the
 * MVIKotlin bindings built from this function are active.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class PaymentEventsBinding(private val viewModel: ScreenView2, private val binder: PaymentComponent) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            viewModel.events bindTo binder.store
        }
    }

}
