/*
 * Returns a copy of the bank-selection view state with its loader set to ProgressState.Idle and
 * every other field kept.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ClearErrorTransform : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {

    override fun invoke(state: SelectBankForSbpWithdrawViewState): SelectBankForSbpWithdrawViewState =
        with(state) {
            copy(loaderViewState = ProgressState.Idle)
        }
}
