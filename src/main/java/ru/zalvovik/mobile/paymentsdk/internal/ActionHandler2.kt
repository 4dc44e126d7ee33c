package ru.zalvovik.mobile.paymentsdk.internal

/**
 * A suspendable step of a store: it reacts to one intent by sending results or labels through the
 * executor.
 */
internal interface ActionHandler2<Intent : Any, State : Any, Result : Any, Label : Any> {
    /**
     * Seen from Java it returns COROUTINE_SUSPENDED when the work suspended, otherwise a finished
     * value such as Unit.
     */
    suspend fun handle(intent: Intent, executor: StoreExecutor<in Intent, *, State, Result, Label>)
}

/**
 * The same step under the name that the Java handlers implement: they override [handleIntent].
 */
internal interface IntentHandler<Intent : Any, State : Any, Result : Any, Label : Any> : ActionHandler2<Intent, State, Result, Label> {
    suspend fun handleIntent(intent: Intent, executor: StoreExecutor<in Intent, *, State, Result, Label>)

    override suspend fun handle(intent: Intent, executor: StoreExecutor<in Intent, *, State, Result, Label>) =
        handleIntent(intent, executor)
}
