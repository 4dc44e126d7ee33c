package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Selector that exposes the saved cards store's current state unchanged.
 */
private object StoreStateSelector5 : (SavedCardsStore) -> SavedCardsStore.SavedCardsState {

    override fun invoke(store: SavedCardsStore): SavedCardsStore.SavedCardsState {
        return store.state
    }
}
