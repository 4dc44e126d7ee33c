/*
 * Acts as a binding block that connects the confirmation view's event stream to the view model's
 * store. Each emitted event reaches the store while the bindings are active.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class ViewEventsBinder2(
    private val events: ConfirmationView,
    private val target: ConfirmationViewModel,
) : Function1<BindingsBuilder, Unit> {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            events.events bindTo target.store
        }
    }
}
