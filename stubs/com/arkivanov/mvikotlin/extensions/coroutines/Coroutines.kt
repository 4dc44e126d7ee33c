// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.binder.Binder
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.rx.observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Collects flows into consumers while the bindings are active. */
interface BindingsBuilder {
    infix fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit)
    infix fun <T : Any> Flow<T>.bindTo(view: MviView<T, *>)
    infix fun <T : Any> Flow<T>.bindTo(store: Store<T, *, *>)
}

/** The events of the view as a flow. */
val <Event : Any> MviView<*, Event>.events: Flow<Event>
    get() = callbackFlow {
        val disposable = events(observer(onComplete = { close() }, onNext = { trySend(it) }))
        awaitClose { disposable.dispose() }
    }

/** The labels of the store as a flow. */
val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = callbackFlow {
        val disposable = labels(observer(onComplete = { close() }, onNext = { trySend(it) }))
        awaitClose { disposable.dispose() }
    }

/** Makes bindings that the caller starts and stops. */
fun bind(mainContext: CoroutineContext = Dispatchers.Main, builder: BindingsBuilder.() -> Unit): Binder {
    val bindings = ArrayList<Pair<Flow<Any?>, suspend (Any?) -> Unit>>()
    val bindingsBuilder = object : BindingsBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit) {
            bindings += (this as Flow<Any?>) to (consumer as suspend (Any?) -> Unit)
        }

        override fun <T : Any> Flow<T>.bindTo(view: MviView<T, *>) = bindTo { view.render(it) }

        override fun <T : Any> Flow<T>.bindTo(store: Store<T, *, *>) = bindTo { store.accept(it) }
    }
    bindingsBuilder.builder()
    return object : Binder {
        private var job: Job? = null

        override fun start() {
            stop()
            val scope = CoroutineScope(mainContext + Job())
            bindings.forEach { (flow, consumer) -> scope.launch { flow.collect { consumer(it) } } }
            job = scope.coroutineContext[Job]
        }

        override fun stop() {
            job?.cancel()
            job = null
        }
    }
}

/** Makes bindings that start and stop with the lifecycle, as [mode] says. */
fun bind(
    lifecycle: Lifecycle,
    mode: BinderLifecycleMode,
    mainContext: CoroutineContext = Dispatchers.Main,
    builder: BindingsBuilder.() -> Unit
): Binder {
    val binder = bind(mainContext, builder)
    lifecycle.subscribe(object : DefaultLifecycleCallbacks {
        override fun onCreate() { if (mode == BinderLifecycleMode.CREATE_DESTROY) binder.start() }
        override fun onStart() { if (mode == BinderLifecycleMode.START_STOP) binder.start() }
        override fun onResume() { if (mode == BinderLifecycleMode.RESUME_PAUSE) binder.start() }
        override fun onPause() { if (mode == BinderLifecycleMode.RESUME_PAUSE) binder.stop() }
        override fun onStop() { if (mode == BinderLifecycleMode.START_STOP) binder.stop() }
        override fun onDestroy() { if (mode == BinderLifecycleMode.CREATE_DESTROY) binder.stop() }
    })
    return binder
}

/** A bootstrapper whose [bootstrap] runs as a coroutine on [mainContext]. */
abstract class SuspendBootstrapper<Action : Any>(
    private val mainContext: CoroutineContext = Dispatchers.Main
) : Bootstrapper<Action> {
    private var actionConsumer: ((Action) -> Unit)? = null
    private var scope: CoroutineScope? = null

    final override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    final override fun invoke() {
        val scope = CoroutineScope(mainContext + Job())
        this.scope = scope
        scope.launch { bootstrap() }
    }

    abstract suspend fun bootstrap()

    protected fun dispatch(action: Action) {
        actionConsumer?.invoke(action)
    }

    override fun dispose() {
        scope?.cancel()
        scope = null
        actionConsumer = null
    }
}
