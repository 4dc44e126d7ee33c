/*
 * Adapts an MVIKotlin store built from a CardsStoreFactory to the CardInputContract type. Every
 * Store call is forwarded unchanged to that inner store, so intents, state, labels and disposal
 * all act on one instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CheckoutLabel

internal class NewCardStoreWrapper(
    cardsStoreFactory: CardsStoreFactory
) : CardInputContract,
    Store<CardInputIntent, CardInputContract.State, CheckoutLabel> {
    /**
     * The inner store is created eagerly when the wrapper is constructed. It is named
     * NewCardStore, starts from the factory's createState() and is reduced by PaymentStateReducer.
     * AppComponent builds the wrapper once, inside a lazy.
     */
    private val newCardStore = cardsStoreFactory.storeFactory
        .create(
            name = "NewCardStore",
            initialState = cardsStoreFactory.createState(),
            executorFactory = cardsStoreFactory.executorsFactory,
            reducer = PaymentStateReducer,
        )

    override fun accept(intent: CardInputIntent) = newCardStore.accept(intent)

    override val state: CardInputContract.State
        get() = newCardStore.state

    /**
     * Disposing the wrapper disposes the inner store, and isDisposed then reports the inner
     * store's flag.
     */
    override fun dispose() = newCardStore.dispose()

    override val isDisposed: Boolean
        get() = newCardStore.isDisposed

    override fun labels(observer: Observer<CheckoutLabel>): Disposable {
        return newCardStore.labels(observer)
    }

    override fun states(observer: Observer<CardInputContract.State>): Disposable {
        return newCardStore.states(observer)
    }
}
