/*
 * Binding block that, when run inside an MVIKotlin bindings builder, sends each event from the
 * view to the presenter's store as an intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.events

internal class EventsBinding(
    private val view: BaseView,
    private val target: StorePresenter,
) : (BindingsBuilder) -> Unit {

    override fun invoke(b: BindingsBuilder) = with(b) {
        view.events bindTo target.store
    }
}
