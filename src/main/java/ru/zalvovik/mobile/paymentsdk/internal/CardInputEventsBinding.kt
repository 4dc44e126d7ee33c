/*
 * Routes view events to a store: each event from source passes through binding's eventMapper, and
 * null results are dropped, so only mapped intents reach binding.store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events
import kotlinx.coroutines.flow.mapNotNull

internal class CardInputEventsBinding(
    private val source: CardInputView,
    private val binding: StoreExecutor2,
) : (BindingsBuilder) -> Unit by { bindings ->
    with(bindings) {
        source.events.mapNotNull(binding.eventMapper) bindTo binding.store
    }
}
