package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder

internal class StoreBindings(
    private val dependencies: StoreComponent2,
    private val initializer: ResultView,
    private val handler: ErrorDialogPresenter,
) : (BindingsBuilder) -> Unit {
    override fun invoke(builder: BindingsBuilder) {
        // State goes to the view through the throttled flow.
        builder.bindTo(StoreFlows.stateFlow(dependencies.store), initializer)
        // Labels stamp the shared time, which then holds back state updates arriving within 32 ms.
        builder.bindTo(StoreFlows.labelFlow(dependencies.store), StoreSyncRoutine(dependencies, handler))
    }
}
