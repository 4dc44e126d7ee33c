/*
 * Holds the screen state for picking a bank for an SBP withdrawal, with separate installed,
 * popular and search-result lists. Selection is stored as a checked flag on each item. The select
 * methods return copies with those flags rewritten, and getSelectedBank reads them back,
 * preferring search results whenever there are any.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SelectBankForSbpWithdrawViewState(
    val loaderViewState: ProgressState,
    val transferPhoneNumber: String?,
    val paymentInfo: PaymentInfoViewState,
    val installedBanks: List<SbpBankViewState>,
    val popularBanks: List<SbpBankViewState>,
    val foundBanks: List<SbpBankViewState>,
    val screenType: BankListMode,
    val isSearchAvailable: Boolean,
    val hasAnnouncements: Boolean,
    val message: String,
    val showMessage: Boolean,
    val mainButtonTitle: Int,
) {
    /**
     * Each popular item is checked exactly when its bankId equals the given bank's. A null bank
     * unchecks every item whose bankId is non-null. installedBanks is left as it is, so a bank
     * there can stay checked.
     */
    fun selectPopularBank(bank: SbpBankViewState?): SelectBankForSbpWithdrawViewState {
        return copy(
            popularBanks = popularBanks.map { it.withChecked(bank?.bankId == it.bankId) },
        )
    }

    fun selectInstalledBank(bank: SbpBankViewState?): SelectBankForSbpWithdrawViewState {
        return copy(
            installedBanks = installedBanks.map { it.withChecked(bank?.bankId == it.bankId) },
        )
    }

    /**
     * A non-empty foundBanks is the only list searched, even if none of its items is checked.
     * Otherwise a checked installed bank wins over a checked popular one.
     */
    fun getSelectedBank(): SbpBankViewState? {
        return if (foundBanks.isNotEmpty()) {
            foundBanks.firstOrNull { it.isChecked }
        } else {
            installedBanks.firstOrNull { it.isChecked } ?: popularBanks.firstOrNull { it.isChecked }
        }
    }
}
