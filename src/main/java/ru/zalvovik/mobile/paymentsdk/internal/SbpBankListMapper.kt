package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Marks only the bank whose id matches the selected one among the found banks, and clears the
 * popular and installed selections. A null selection leaves every found bank unchecked.
 */
internal class SbpBankListMapper(private val selectedBank: SbpBankViewState?) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        foundBanks = state.foundBanks.map { it.withChecked(selectedBank?.bankId == it.bankId) },
    ).selectPopularBank(bankId = null).selectInstalledBank(bankId = null)
}
