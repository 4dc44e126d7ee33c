/*
 * Updates the SBP bank selection state by selecting the given bank as the installed bank and
 * clearing the popular-bank selection.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SourceMapper(
    private val source: SbpBankViewState,
) : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {

    override fun invoke(state: SelectBankForSbpWithdrawViewState): SelectBankForSbpWithdrawViewState {
        return state
            .selectInstalledBank(bank = source)
            .selectPopularBank(bank = null)
    }
}
