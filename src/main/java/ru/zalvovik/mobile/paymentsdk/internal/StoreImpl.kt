/*
 * Implements an MVIKotlin Store that keeps all its work on the main thread. Intents go through a
 * publish subject to the executor; the executor reports results, which the reducer folds into the
 * current state held in a behavior subject, and labels, which go to a separate subject. The
 * bootstrapper sends actions to the executor only after the executor is initialised. Disposal
 * completes all subjects, and the completed state subject is what marks the store as disposed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.utils.assertOnMainThread
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.observer
import com.arkivanov.mvikotlin.rx.internal.BehaviorSubject
import com.arkivanov.mvikotlin.rx.internal.PublishSubject

internal class StoreImpl<Intent : Any, Action : Any, Result : Any, State : Any, Label : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<out Action>?,
    executorFactory: () -> Executor<in Intent, in Action, in State, out Result, out Label>,
    reducer: Reducer<State, in Result>
) : Store<Intent, State, Label> {

    /**
     * Unchecked casts drop the variance so the stored bootstrapper and reducer can be called with
     * the concrete Action and Result types.
     */
    private val bootstrapper = bootstrapper as Bootstrapper<Action>?
    private val reducer = reducer as Reducer<State, Result>

    // The thread is checked before the subjects and the executor are created
    init {
        assertOnMainThread()
    }

    private val intents: PublishSubject<Intent> = PublishSubject()
    private val states: BehaviorSubject<State> = BehaviorSubject(initialState)
    private val labels = BufferedSubject<Label>()
    private val executor: Executor<Intent, Action, State, Result, Label> = executorFactory()
    override val state: State
        get() = states.value
    /**
     * Derived from the state subject, so it turns true only after dispose completes that subject.
     */
    override val isDisposed: Boolean
        get() = !states.isActive

    init {
        intents.subscribe(observer {
            if (!isDisposed) {
                executor.handleIntent(it)
            }
        })
        executor.init(object : Executor.Callbacks<State, Result, Label> {
            override val state: State get() = this@StoreImpl.state
            override fun onResult(result: Result) {
                assertOnMainThread()
                if (isDisposed)
                    return
                // The new state is computed from the latest value, so results arriving one after
                // another build on each other.
                states.onNext(with(reducer) { states.value.reduce(result) })
            }

            override fun onLabel(label: Label) {
                assertOnMainThread()
                labels.onNext(label)
            }
        })
        bootstrapper?.init {
            assertOnMainThread()
            if (!isDisposed) executor.handleAction(it)
        }
        // Invoked only after init, so actions the bootstrapper emits at once already find a
        // callback and an initialised executor.
        bootstrapper?.invoke()
    }

    override fun accept(intent: Intent) {
        assertOnMainThread()
        intents.onNext(intent)
    }

    override fun dispose() {
        assertOnMainThread()
        if (!isDisposed) {
            bootstrapper?.dispose()
            executor.dispose()
            intents.onComplete()
            states.onComplete()
            labels.onComplete()
        }
    }

    override fun labels(observer: Observer<Label>): Disposable {
        assertOnMainThread()
        return labels.subscribe(observer)
    }

    override fun states(observer: Observer<State>): Disposable {
        assertOnMainThread()
        return states.subscribe(observer)
    }
}
