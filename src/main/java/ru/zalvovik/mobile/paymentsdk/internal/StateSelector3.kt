/*
 * Function object that returns the store's current state when called.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StateSelector3 : (MobileWithdrawalStore) -> MobileWithdrawalStore.State {
    override fun invoke(store: MobileWithdrawalStore): MobileWithdrawalStore.State {
        return store.state
    }
}
