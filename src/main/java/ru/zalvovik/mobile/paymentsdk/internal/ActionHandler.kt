package ru.zalvovik.mobile.paymentsdk.internal

/**
 * A suspendable step of a store that reacts to one action (from the bootstrapper) by sending
 * results or labels through the executor.
 */
internal interface ActionHandler<Action : Any, State : Any, Result : Any, Label : Any> {
    /**
     * Seen from Java it returns COROUTINE_SUSPENDED while suspended, otherwise the completed
     * value.
     */
    suspend fun handleAction(action: Action, executor: StoreExecutor<*, in Action, State, Result, Label>)
}
