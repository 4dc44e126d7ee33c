package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreBindings(
    private val dependencies: PasswordChangeComponent,
    private val initializer: ResultView,
    private val handler: ErrorDialogPresenter,
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        // State goes to the view through the throttled flow.
        with(builder) { StoreFlows.stateFlow(dependencies.store) bindTo initializer }
        // Labels go to the label handler, which navigates or shows the error dialog.
        with(builder) { StoreFlows.labelFlow(dependencies.store) bindTo PasswordChangeLabelHandler(dependencies, handler)::handle }
    }
}
