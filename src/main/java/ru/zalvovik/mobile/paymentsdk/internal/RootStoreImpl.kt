/*
 * Adapts an MVIKotlin store, built by the context's storeFactory, to the PaymentStore interface by
 * forwarding each call to it. On bootstrap the store dispatches Status2.Ready once, and the
 * context's storeProvider is used as the executor factory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

internal class RootStoreImpl(
    paymentStoreContext: RootStoreContext
) : PaymentStore {

    /**
     * The reducer's message type is Nothing, so it can never be called and the state stays
     * PaymentStore.State for the whole life of the store.
     */
    private val store = paymentStoreContext.storeFactory.create(
        name = "RootStore",
        initialState = PaymentStore.State,
        bootstrapper = SimpleBootstrapper(PaymentStore.Status2.Ready),
        executorFactory = paymentStoreContext.storeProvider,
        reducer = Reducer<PaymentStore.State, Nothing> { this }
    )

    override fun accept(intent: PaymentStore.Intent2) = store.accept(intent)

    override fun labels(observer: Observer<PaymentStore.Label>): Disposable = store.labels(observer)

    override fun states(observer: Observer<PaymentStore.State>): Disposable = store.states(observer)

    override fun dispose() = store.dispose()

    override val state: PaymentStore.State get() = store.state

    override val isDisposed: Boolean get() = store.isDisposed


}
