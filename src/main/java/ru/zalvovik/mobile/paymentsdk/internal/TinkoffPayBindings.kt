/*
 * Connects the controller's store to the screen. Each store state is mapped through stateToModel
 * and passed to the view, and each store label is handed to the controller together with the
 * effect handler.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import kotlinx.coroutines.flow.map

internal class TinkoffPayBindings(
    private val controller: TinkoffPayController,
    private val view: TinkoffPayFragmentContract.View,
    private val effectHandler: TinkoffPayEffectHandler,
) : (BindingsBuilder) -> Unit {
    override fun invoke(bindingsBuilder: BindingsBuilder) = with(bindingsBuilder) {
        controller.store.states.map(controller.stateToModel) bindTo view
        controller.store.labels bindTo { label -> controller.handleLabel(label, effectHandler) }
    }
}
