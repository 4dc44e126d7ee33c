/*
 * Binds the labels of the store held inside store to actor, so each emitted label reaches
 * actor.onEvent while the bindings are active.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.labels

internal class BindingsSetup(
    private val store: LegalInfoComponent,
    private val actor: MobileFragment,
) : (BindingsBuilder) -> Unit by { bindings ->
    with(bindings) {
        store.store.labels bindTo { actor.onEvent(it) }
    }
}
