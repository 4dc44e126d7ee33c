/*
 * Exposes a function that returns the current state held by a CardStore.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val CardStoreStateSelector: ((store: CardStore) -> CardStore.State) = { store: CardStore ->
  store.state
}
