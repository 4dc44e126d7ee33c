/*
 * Binds the view's event stream to the component's store inside an MVIKotlin bindings builder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class ViewEventsBinder(
    private val view: SdkView,
    private val model: PaymentComponent3
) :
    (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            // bindTo only registers the binding; events flow once the builder's bindings are
            // started.
            view.events bindTo model.store
        }
    }
}
