package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Exposes the store's current state as a plain function for selector-based consumers.
 */
object StateSelector : (AnnouncementContract) -> AnnouncementContractState {
    override fun invoke(store: AnnouncementContract): AnnouncementContractState = store.state
}
