/*
 * Inside an MVIKotlin bindings block, binds the flow of the view's events to the handler's store,
 * so each event emitted reaches the store as an intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class EventsBinder(
    private val view: AmountView,
    private val handler: StoreLifecycleBinder
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder): Unit = with(builder) {
        view.events bindTo handler.store
    }
}
