/*
 * Builds the saved cards MVIKotlin store from the given factory parts and exposes it through
 * Kotlin interface delegation, taking the initial state from buildCardsState at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

internal class SavedCardsStoreWrapper(
    cardsStore: CardsStore2
) : SavedCardsStore,
    Store<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, SavedCardsStore.SavedCardsLabel> by cardsStore.storeFactory.create(
        name = "SavedCardsStore",
        initialState = cardsStore.buildCardsState(),
        executorFactory = cardsStore.executorsFactory.createExecutor(),
        reducer = PaymentStateReducer2
    )
