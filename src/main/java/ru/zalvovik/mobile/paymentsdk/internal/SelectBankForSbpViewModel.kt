/*
 * Drives the bank selection screen. The initial state shows a loader and the masked phone. A
 * coroutine started in init then loads the bank list once and replaces the loader with installed
 * and other bank rows. Load failures skip the state update and go to ErrorHandlerElement, which
 * opens an error dialog. The loaded list stays readable through banks, and matchScore ranks bank
 * rows against a search term.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class SelectBankForSbpViewModel(
    val sbpSelectBankCase: BankListSource,
    private val paymentSummary: PaymentSummary,
    val appRouter: PaymentRouter2,
    val errorHandler: ErrorMapper,
    val announcements: AnnouncementsResponse?,
    private val phoneFormatter: PhoneMaskFormatter,
    loggerFactory: LoggerFactory
) : StateViewModel<SelectBankForSbpWithdrawViewState>() {

    val logger: TaggedLogger = loggerFactory.createLogger(TAG)
    /**
     * Raw list from the last successful load; it stays empty until loadBanks returns, and only
     * this class can replace it.
     */
    var banks: List<SbpBank> = listOf()
        private set

    /**
     * The search-mode flag alone decides where the masked title goes: in search mode it becomes
     * part of paymentInfo and transferPhoneNumber is null, otherwise the reverse, so exactly one
     * of them carries the phone. hasAnnouncements is false when announcements is null, because the
     * null-safe call yields null and isNullOrBlank is then true.
     */
    override fun createInitialState(): SelectBankForSbpWithdrawViewState {
        val progressState = ProgressState.Loading(
            title = TextSource.ResText(R.string.cp_please_wait),
            description = TextSource.ResText(R.string.cp_empty),
        )
        return SelectBankForSbpWithdrawViewState(
            loaderViewState = progressState,
            foundBanks = listOf(),
            installedBanks = listOf(),
            popularBanks = listOf(),
            paymentInfo = PaymentInfoViewState.create(
                paymentSummary,
                if (sbpSelectBankCase.isSearchMode) phoneFormatter.maskPhone(sbpSelectBankCase.title) else null,
            ),
            transferPhoneNumber = if (sbpSelectBankCase.isSearchMode.not()) {
                phoneFormatter.maskPhone(sbpSelectBankCase.title)
            } else {
                null
            },
            screenType = BankListMode.ALL_BANKS,
            isSearchAvailable = false,
            message = sbpSelectBankCase.searchText,
            showMessage = sbpSelectBankCase.isEnabled,
            mainButtonTitle = sbpSelectBankCase.count,
            hasAnnouncements = announcements?.joinAnnouncementTexts().isNullOrBlank().not(),
        )
    }

    init {
        // The handler element catches anything thrown by loadBanks or the mapping below; in that
        // case updateState is never reached and the loader stays in its Loading state.
        viewModelScope.launch(ErrorHandlerElement(this@SelectBankForSbpViewModel)) {
            banks = sbpSelectBankCase.loadBanks()
            val hasDefaultBank = banks.any { it.isDefaultBank }
            val installedBanks = when {
                // Installed banks get their own section only when isLoading is set; otherwise the
                // section is empty. Example: with no default bank, installed banks A and B give A
                // checked and B unchecked; if B is the default, only B is checked.
                sbpSelectBankCase.isLoading ->
                    banks
                        .filter { it.isInstalled }
                        .mapIndexed { index, sbpBank ->
                            SbpBankViewState(
                                // Without a default bank the first installed one is preselected
                                isChecked = hasDefaultBank.not() && index == 0 || sbpBank.isDefaultBank,
                                name = sbpBank.displayName,
                                bankId = sbpBank.id,
                                logoUrl = sbpBank.logoUrl,
                                isDefaultBank = sbpBank.isDefaultBank
                            )
                        }
                else -> listOf()
            }
            // Complements the installed section: installed banks are dropped only when they were
            // shown there, so with isLoading false every bank lands here, and each row is checked
            // only if it is the default bank.
            val popularBanks = banks
                .filterNot { sbpSelectBankCase.isLoading && it.isInstalled }
                .map { sbpBank ->
                    SbpBankViewState(
                        isChecked = sbpBank.isDefaultBank,
                        name = sbpBank.displayName,
                        bankId = sbpBank.id,
                        logoUrl = sbpBank.logoUrl,
                        isDefaultBank = sbpBank.isDefaultBank
                    )
                }
            // One state update, so the loader disappears together with both lists.
            updateState {
                it.copy(
                    loaderViewState = ProgressState.Idle,
                    installedBanks = installedBanks,
                    popularBanks = popularBanks,
                )
            }
            // The logged amount counts popular rows only, not installed ones.
            logger.logDebug { "banks loaded, amount = ${popularBanks.size}" }
        }
    }

    /**
     * The payment info's icon opens the legal information of this case.
     */
    fun onRetryClick() {
        // Logs the click before navigating to the screen built for the case's bank.
        logger.log(log = LegalInfoClickLogger)
        appRouter.openScreen(CaseFragmentFactory(sbpSelectBankCase.bank))
    }

    companion object {
        private const val TAG = "SelectBankForSbpWithdrawViewModel"
        private const val ZERO = 0

        // The earlier the search term occurs in any word of the bank name, the higher the score
        @JvmStatic
        fun SelectBankForSbpViewModel.matchScore(
            bank: SbpBankViewState,
            searchTerm: String,
        ): Int =
            1000 - bank.name.split("\\s+".toRegex())
                .map {
                    // Each word scores its match position, or 1000 when the term is absent, and
                    // the best word wins. Example: name "City Bank" with term "ba" gives 1000 and
                    // 0, minimum 0, score 1000; a name where no word contains the term scores 0.
                    it.indexOf(searchTerm, ignoreCase = true).let { score ->
                        if (score == -1) 1000 else score
                    }
                }
                .min()!!
    }

}
