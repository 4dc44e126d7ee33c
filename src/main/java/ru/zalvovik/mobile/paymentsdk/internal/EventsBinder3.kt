/*
 * Binds the screen view's event flow to the payment store inside an MVIKotlin bindings builder, so
 * view events become store intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class EventsBinder3(
    private val events: ScreenView,
    private val eventHandler: PaymentViewModel2,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            events.events bindTo eventHandler.store
        }
    }
}
