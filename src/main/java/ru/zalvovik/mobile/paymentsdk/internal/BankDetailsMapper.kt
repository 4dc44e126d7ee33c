/*
 * A state reducer that marks the captured bank as the selected popular bank and clears the
 * installed-bank selection by passing null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Отмечает выбранный банк.
 */
internal class BankDetailsMapper(
    private val bank: SbpBankViewState
) : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {

    override operator fun invoke(state: SelectBankForSbpWithdrawViewState): SelectBankForSbpWithdrawViewState =
        state.selectPopularBank(bank).selectInstalledBank(null)
}
