package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Reads the store's current state on each call and never caches it.
 */
internal object SupportStateSelector : (SupportStore) -> SupportState {

    override fun invoke(store: SupportStore): SupportState = store.state
}
