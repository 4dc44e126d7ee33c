/*
 * When the builder's bindings run, binds the state flow of dependencies.store to store and sends
 * each label from dependencies.store to ActionEventHandler(dependencies,
 * dispatchers).handleAction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class BindingsInitializer(
    private val dependencies: StoreLifecycleBinder,
    private val store: AmountView,
    private val dispatchers: ErrorDialogPresenter,
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder) {
        with(builder) {
            dependencies.store.stateFlow() bindTo store
            dependencies.store.labelFlow() bindTo ActionEventHandler(dependencies, dispatchers)::handleAction
        }
    }
}
