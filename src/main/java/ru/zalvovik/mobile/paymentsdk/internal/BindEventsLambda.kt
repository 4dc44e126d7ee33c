/*
 * Binds the summary view's event stream to the presenter's store whenever the MVIKotlin bindings
 * builder invokes this function object.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class BindEventsLambda(
    private val view: PaymentSummaryView,
    private val model: PaymentSummaryPresenter
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) { view.events bindTo model.store }
    }
}
