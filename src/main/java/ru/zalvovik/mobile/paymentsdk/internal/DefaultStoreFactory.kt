/*
 * Store factory that builds every store as StoreImpl from the given initial state, bootstrapper,
 * executor factory and reducer; the requested name is not passed on.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal object DefaultStoreFactory : StoreFactory {
    /**
     * executorFactory is handed over as a factory rather than as a built executor.
     */
    override fun <Intent : Any, Action : Any, Result : Any, State : Any, Label : Any> create(
        name: String?,
        initialState: State,
        bootstrapper: Bootstrapper<Action>?,
        executorFactory: () -> Executor<Intent, Action, State, Result, Label>,
        reducer: Reducer<State, Result>
    ): Store<Intent, State, Label> = StoreImpl(
        initialState = initialState,
        bootstrapper = bootstrapper,
        executorFactory = executorFactory,
        reducer = reducer,
    )
}
