package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store

/**
 * All store behaviour is delegated to a store built once at construction from cardsStore; intents
 * are card removals, and the two Nothing slots mean no actions or messages of their own.
 */
internal class SavedCardsStoreWrapper(
    cardsStore: CardsStore2
) : SavedCardsStore,
    Store<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, SavedCardsStore.SavedCardsLabel> by CardsStore2.getStoreFactory(cardsStore).create<SavedCardsStore.RemoveCardEvent, Nothing, SavedCardsStore.State, Nothing, SavedCardsStore.SavedCardsLabel>(
        name = "SavedCardsStore",
        initialState = CardsStore2.buildCardsState(cardsStore),
        executorFactory = CardsStore2.getExecutorsFactory(cardsStore).createExecutor(),
        reducer = SavedCardsReducer
    )
