/*
 * Implements SignInStore by creating one MVIKotlin Store from a SignInResult's store factory,
 * initial state, executor factory and reducer. Every intent, state read, subscription and dispose
 * call is forwarded to that store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInIntent
import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInLabel
import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.State

internal class SignInStoreWrapper(signInResult: SignInResult) : SignInStore {
    /**
     * Created once in the constructor under the name "SignInStore". initialState() is called only
     * here, so the start state is fixed at construction.
     */
    private val store: Store<SignInIntent, State, SignInLabel> = signInResult.storeFactory.create(
        name = "SignInStore",
        initialState = signInResult.initialState(),
        executorFactory = signInResult.executorFactory,
        reducer = signInResult.reducer
    )

    override fun accept(intent: SignInIntent) = store.accept(intent)

    override val state: State
        get() = store.state


    /**
     * Disposing the wrapper disposes the inner store, and isDisposed then reports it.
     */
    override fun dispose() {
        store.dispose()
    }

    override val isDisposed: Boolean
        get() = store.isDisposed

    override fun labels(observer: Observer<SignInLabel>): Disposable =
        store.labels(observer)

    override fun states(observer: Observer<State>): Disposable =
        store.states(observer)

}
