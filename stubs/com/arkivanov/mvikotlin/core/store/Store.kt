// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.store

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

/** Holds a state, takes intents and emits labels. */
interface Store<in Intent : Any, out State : Any, out Label : Any> {
    val state: State
    val isDisposed: Boolean
    fun states(observer: Observer<State>): Disposable
    fun labels(observer: Observer<Label>): Disposable
    fun accept(intent: Intent)
    fun dispose()
}

/** Makes stores. */
interface StoreFactory {
    fun <Intent : Any, Action : Any, Result : Any, State : Any, Label : Any> create(
        name: String? = null,
        initialState: State,
        bootstrapper: Bootstrapper<Action>? = null,
        executorFactory: () -> Executor<Intent, Action, State, Result, Label>,
        reducer: Reducer<State, Result>
    ): Store<Intent, State, Label>
}

/** Makes a new state from the current one and a result. */
fun interface Reducer<State, in Result> {
    fun State.reduce(result: Result): State
}

/** Turns intents and actions into results and labels. */
interface Executor<in Intent : Any, in Action : Any, in State : Any, out Result : Any, out Label : Any> {
    fun init(callbacks: Callbacks<State, Result, Label>)
    fun handleIntent(intent: Intent)
    fun handleAction(action: Action)
    fun dispose()

    interface Callbacks<out State, in Result, in Label> {
        val state: State
        fun onResult(result: Result)
        fun onLabel(label: Label)
    }
}

/** Sends the first actions of a store. */
interface Bootstrapper<out Action : Any> {
    fun init(actionConsumer: (Action) -> Unit)
    operator fun invoke()
    fun dispose()
}

/** Sends the given actions, in order, when invoked. */
class SimpleBootstrapper<out Action : Any>(vararg actions: Action) : Bootstrapper<Action> {
    private val actions = actions.toList()
    private var actionConsumer: ((Action) -> Unit)? = null

    override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    override fun invoke() {
        val consumer = actionConsumer ?: return
        actions.forEach(consumer)
    }

    override fun dispose() {
        actionConsumer = null
    }
}
