/*
 * Handles a click on a bank row. It logs the click, then reads the screen mode from the view
 * model's state to pick a state update. In the full list it splits installed banks from the
 * others, in search it updates directly, and with an empty search it only logs.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankSelectionHandler(
	private val feature: SelectBankForSbpWithdrawFragment
) : (SbpBankViewState) -> Unit {

	override fun invoke(clickedItem: SbpBankViewState) {
		// This local shadows the constructor field with the fragment's view model, so every later
		// call in this method goes to the view model.
		val feature = this.feature.requireViewModel()
		feature.logger.log(log = BankClickLogMessage2(clickedItem, feature))
		when (feature.getState().screenType) {
			BankListMode.ALL_BANKS -> {
				// A bank counts as installed when any installed bank has the same bankId.
				val action = if (feature.getState().installedBanks.any { it.bankId == clickedItem.bankId }) {
					feature.logger.logDebug(log = InstalledBankClickLog(clickedItem))
					SourceMapper(clickedItem)
				} else {
					feature.logger.logDebug(log = PopularBankClickLogger(clickedItem))
					BankDetailsMapper(clickedItem)
				}
				feature.updateState(action)
			}
			BankListMode.SEARCH -> {
				feature.logger.logDebug(log = BankClickLogMessage3(clickedItem))
				feature.updateState(SbpBankListMapper(clickedItem))
			}
			BankListMode.EMPTY_SEARCH -> {
				feature.logger.logInfo(log = EmptySearchBankClickMessageLambda())
			}
		}
	}
}
