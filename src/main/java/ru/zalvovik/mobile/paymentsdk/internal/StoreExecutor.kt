/*
 * Runs MVIKotlin store work in its own coroutine scope, handing every intent or action to each
 * registered delegate in turn and then always to an overridable hook. Delegates and subclasses
 * send results and labels back through dispatchResult and dispatchLabel, which switch to the main
 * dispatcher before calling the store callbacks. init has to run before any dispatch or state
 * read, because callbacks stays empty until then, and dispose cancels all pending work.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal open class StoreExecutor<Intent : Any, Action : Any, State : Any, Result : Any, Label : Any>(
    private val dispatchersProvider: DispatcherProvider,
    private val intentDelegates: Set<ActionHandler2<Intent, State, Result, Label>> = emptySet(),
    private val actionDelegates: Set<ActionHandler<Action, State, Result, Label>> = emptySet(),
    private val logger: TaggedLogger,
) : Executor<Intent, Action, State, Result, Label> {

    private val callbacks: AtomicReference<Executor.Callbacks<State, Result, Label>> = AtomicReference()

    val stateProvider: () -> State = { callbacks.get().state }

    /**
     * With SupervisorJob, one failed launch does not cancel the scope, so later intents and
     * actions still run.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob()
            .plus(dispatchersProvider.unconfined)
            .plus(
                // Uncaught coroutine failures are only logged
                CoroutineExceptionHandler { _, throwable ->
                    scope.launch {
                        logger.log(throwable, FatalErrorMessage)
                    }
                }
            )
    )

    open suspend fun onUnhandledAction(action: Action, stateProvider: () -> State) { }

    open suspend fun onUnhandledIntent(intent: Intent, stateProvider: () -> State) { }

    override fun dispose() {
        scope.cancel()
    }

    final override fun handleAction(action: Action) {
        scope.launch {
            actionDelegates.forEach { handler -> handler.handleAction(action, this@StoreExecutor) }
            // Called after the loop has offered the action to every delegate, whatever those
            // delegates did with it.
            onUnhandledAction(action, stateProvider)
        }
    }

    final override fun handleIntent(intent: Intent) {
        scope.launch {
            intentDelegates.forEach { handler -> handler.handle(intent, this@StoreExecutor) }
            onUnhandledIntent(intent, stateProvider)
        }
    }

    final override fun init(callbacks: Executor.Callbacks<State, Result, Label>) {
        this.callbacks.set(callbacks)
    }

    suspend fun dispatchResult(result: Result) {
        // Callbacks run on the main dispatcher, while the scope's own coroutines start on the
        // unconfined one.
        withContext(dispatchersProvider.main) {
            callbacks.get().onResult(result)
        }
    }

    suspend fun dispatchLabel(label: Label) {
        withContext(dispatchersProvider.main) {
            callbacks.get().onLabel(label)
        }
    }
}
