/*
 * Selector that reads the current payment state from a BankAccountInfoStore.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object SupportStateSelector : (BankAccountInfoStore) -> BankAccountInfoStore.PaymentState {

    override fun invoke(store: BankAccountInfoStore): BankAccountInfoStore.PaymentState = store.state
}
