/*
 * Binding that maps each payment view event through the view model's eventMapper and sends the
 * result into its store; as a function type, it fits wherever a BindingsBuilder lambda is
 * expected.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events
import kotlinx.coroutines.flow.map

internal class ViewEventsBinding(
    private val view: PaymentView,
    private val bindingConfig: PaymentSummaryViewModel,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            view.events.map(bindingConfig.eventMapper) bindTo bindingConfig.store
        }
    }
}
