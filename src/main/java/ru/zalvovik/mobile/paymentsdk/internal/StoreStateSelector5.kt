/*
 * Returns a saved-cards store's current state when used as a selector function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreStateSelector5 : (SavedCardsStore) -> SavedCardsStore.State {

    override fun invoke(store: SavedCardsStore): SavedCardsStore.State {
        return store.state
    }
}
