/*
 * Returns a copy of the screen state with foundBanks replaced and the list mode picked from the
 * query and the result count.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankListFilterReducer(
    private val banks: List<SbpBankViewState>,
    private val query: String
) : (SelectBankForSbpWithdrawViewState) -> SelectBankForSbpWithdrawViewState {
    override fun invoke(it: SelectBankForSbpWithdrawViewState) = it.copy(
        foundBanks = banks,
        screenType = when {
            // A blank query wins regardless of results: query "  " with 5 banks gives ALL_BANKS,
            // "ab" with 3 gives SEARCH, and "ab" with 0 gives EMPTY_SEARCH.
            query.isBlank() -> BankListMode.ALL_BANKS
            banks.isNotEmpty() -> BankListMode.SEARCH
            else -> BankListMode.EMPTY_SEARCH
        }
    )
}
