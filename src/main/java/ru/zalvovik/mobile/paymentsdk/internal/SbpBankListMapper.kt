/*
 * Marks as checked only the found banks whose bankId equals the selected bank's, then clears the
 * popular and installed selections. With a null selection, no bank with a non-null bankId is
 * checked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SbpBankListMapper(private val selectedBank: SbpBankViewState?) : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {
    override fun invoke(state: SelectBankForSbpWithdrawViewState): SelectBankForSbpWithdrawViewState = state.copy(
        foundBanks = state.foundBanks.map { it.withChecked(selectedBank?.bankId == it.bankId) },
    ).selectPopularBank(bank = null).selectInstalledBank(bank = null)
}
