/*
 * Passes each new card input state to the card store as an UpdateNewCardState intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ScreenStateForwarder(private val store: CardStore) : (CardInputContract.State) -> Unit {
    override fun invoke(state: CardInputContract.State) {
        store.accept(CardStore.Intent2.UpdateNewCardState(state))
    }
}
