package ru.zalvovik.mobile.paymentsdk.internal

internal class BankSelectionHandler(
	private val feature: SelectBankForSbpWithdrawFragment
) : (SbpBankViewState) -> Unit {

	/**
	 * The clicked bank is turned into a state update that depends on the current screen type. An
	 * empty search result only logs and changes nothing.
	 */
	override fun invoke(clickedItem: SbpBankViewState) {
		// Shadows the fragment field with its view model, so each call reads the view model's
		// current state.
		val feature = this.feature.requireViewModel()
		feature.logger.log {
			"clicked bank: ${clickedItem.bankName}"
		}
		when (feature.state.screenType) {
			SbpBankSearchScreenType.BANK_DETAILS -> {
				// A bank counts as installed when any installed bank has the same bankId, whatever
				// the clicked item's own isInstalled flag says.
				val action = if (feature.state.installedBanks.any { it.bankId == clickedItem.bankId }) {
					feature.logger.logDebug {
						"$clickedItem ${clickedItem.isInstalled}"
					}
					InstalledBankClickLog(bankViewData = clickedItem)
				} else {
					feature.logger.logDebug {
						"$clickedItem ${clickedItem.isInstalled}"
					}
					PopularBankClickLogger(bankViewData = clickedItem)
				}
				feature.updateState(action)
			}
			SbpBankSearchScreenType.BANK_SEARCH -> {
				feature.logger.logDebug {
					"$clickedItem ${clickedItem.isInstalled}"
				}
				feature.updateState(SearchedBankClickLog(bankViewData = clickedItem))
			}
			SbpBankSearchScreenType.EMPTY_SEARCH_RESULT -> {
				feature.logger.logInfo {
					"bank was clicked when search results are empty"
				}
			}
		}
	}
}
