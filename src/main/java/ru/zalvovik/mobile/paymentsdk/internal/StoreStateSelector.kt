/*
 * Function object that returns the current state of a card-input store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreStateSelector : (CardInputContract) -> CardInputContract.State {
    override fun invoke(store: CardInputContract): CardInputContract.State {
        return store.state
    }
}
