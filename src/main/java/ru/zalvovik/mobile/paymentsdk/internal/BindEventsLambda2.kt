/*
 * Connects a view to a store for MVIKotlin bindings: when run inside a BindingsBuilder, each event
 * the ResultView emits is sent to the presenter's store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class BindEventsLambda2(
    private val view: ResultView,
    private val presenter: PasswordChangeComponent,
) : Function1<BindingsBuilder, Unit> {

    override fun invoke(viewContainer: BindingsBuilder) {
        with(viewContainer) {
            view.events bindTo presenter.store
        }
    }
}
