package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Reads the store's current state without subscribing to it.
 */
internal object StateSelector3 : (MobileWithdrawalStore) -> MobileWithdrawalState {
    override fun invoke(store: MobileWithdrawalStore): MobileWithdrawalState {
        return store.state
    }
}
