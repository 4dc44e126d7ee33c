/*
 * Feeds a bank list screen for a pocket refill. loadBanks asks the repository for the banks under
 * the pocket's code. selectBank logs the click and opens a SbpWhiteLabelRefill screen with the
 * pocket and the chosen bank's id and name. The other getters return fixed values, so the screen's
 * title, search and enabled state never change through this source.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Bank selection case for SBP refill: loads the pocket's banks and opens the SBP white label refill screen.
 */
internal class SbpRefillBankSelectCase(
    val sbpBanksRepository: ItemRepository,
    val appRouter: PaymentRouter2,
    val pocket: Pocket,
    loggerFactory: LoggerFactory,
) : BankListSource {

    /**
     * One logger per instance, tagged with a fixed name.
     */
    val logger = loggerFactory.createLogger("SbpWhiteLabelRefillSelectBankCase")

    /**
     * Always a Simple status with a null argument.
     */
    override fun getBank(): PaymentStatus = PaymentStatus.Simple(null)

    override fun getTitle(): String = ""

    /**
     * Reports loading as true on every call, whether or not loadBanks has finished.
     */
    override fun isLoading(): Boolean = true

    override fun getSearchText(): String = ""

    override fun isSearchMode(): Boolean = false

    override fun isEnabled(): Boolean = false

    override suspend fun selectBank(bank: SbpBankViewState, searchText: String) {
        logger.log { "onMainButtonClick" }
        appRouter.openScreen(
            CaseFragmentFactory(
                PaymentStatus.SbpWhiteLabelRefill(
                    pocket = pocket,
                    selectedBankId = bank.bankId,
                    selectedBankName = bank.name,
                )
            )
        )
    }

    /**
     * Returns the resource id of the cp_refill string, not a number of banks.
     */
    override fun getCount(): Int = R.string.cp_refill

    /**
     * Any exception from the repository is passed on to the caller.
     */
    override suspend fun loadBanks(): List<SbpBank> {
        return sbpBanksRepository.loadItems(pocket.pocketCode)
    }
}
