/*
 * Invoked inside a coroutine bindings builder, forwards every event the closeable view emits into
 * the withdraw controller's store as its intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class EventsBinder2(
    private val view: CloseableView,
    private val target: SbpWithdrawController
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            view.events bindTo target.store
        }
    }
}
