/*
 * Plugs into an MVIKotlin bindings block: when invoked, it maps each event from the view's flow
 * through the spec's actionMapper and binds the mapped flow to the spec's store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events
import kotlinx.coroutines.flow.map

/**
 * Binds the view's events, mapped by the spec's transform, to the spec's target.
 */
internal class BindViewEvents internal constructor(private val view: CardListView, private val bindingSpec: BindingSpec
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        val view = this.view
        val bindingSpec = this.bindingSpec
        val events = view.events
        val transform = bindingSpec.actionMapper
        with(builder) {
            // Only callable inside the builder scope, because bindTo is a BindingsBuilder
            // extension.
            events.map(transform) bindTo bindingSpec.store
        }
    }
}
