/*
 * Forwards each saved-cards state to the card store as an UpdateSavedCardState intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class StateEventForwarder(
    private val eventConsumer: CardStore
) : (SavedCardsStore.State) -> Unit {

    override fun invoke(state: SavedCardsStore.State) {
        eventConsumer.accept(CardStore.Intent2.UpdateSavedCardState(state))
    }
}
