package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Selector that reads the current state from a BankAccountStore.
 */
internal object StoreStateSelector2 : Selector<BankAccountStore, BankAccountState> by (
    { store: BankAccountStore -> store.state }
)
