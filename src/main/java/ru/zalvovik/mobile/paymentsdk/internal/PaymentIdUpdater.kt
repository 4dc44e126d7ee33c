/*
 * State reducer that writes the given value into the view state's message field.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentIdUpdater(private val value: String?) : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {
    override fun invoke(state: SelectBankForSbpWithdrawViewState): SelectBankForSbpWithdrawViewState {
        // A null value becomes an empty string.
        return state.copy(message = value.orEmpty())
    }
}
