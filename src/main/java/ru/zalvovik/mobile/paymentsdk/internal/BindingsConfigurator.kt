/*
 * Wires two MVIKotlin bindings: labels from the root store flow into a ProcessStateCollector built
 * from the component, and the view's events flow into the root store as intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class BindingsConfigurator(
    private val view: RootComponent,
    private val events: LoadingView
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            view.rootStore.labelsAsFlow() bindTo ProcessStateCollector(view = view)
            events.events bindTo view.rootStore
        }
    }
}
