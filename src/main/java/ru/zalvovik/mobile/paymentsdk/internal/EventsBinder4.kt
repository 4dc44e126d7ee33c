/*
 * Forwards a view's event stream into a component's store: when invoked inside an MVIKotlin
 * bindings block, it binds every emitted event as store input.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class EventsBinder4(
    private val eventsSource: LoadingView2,
    private val eventsTarget: LegalInfoComponent,
) : (BindingsBuilder) -> Unit {

    override operator fun invoke(builder: BindingsBuilder) {
        with(builder) {
            eventsSource.events bindTo eventsTarget.store
        }
    }
}
