package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Selector that reads the current state from a PaymentDetailsStore.
 */
internal object StoreStateSelector2 : (PaymentDetailsStore) -> PaymentDetailsStore.State by (
    { store: PaymentDetailsStore -> store.state }
)
