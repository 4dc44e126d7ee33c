/*
 * Handles an SBP payment action for the checked bank. With no bank checked it logs the bank count
 * and stops; otherwise it shows a loader with the action's title and message, opens the bank app
 * through the action's universal link, sets loadingStarted and clears the repository items for
 * that bank.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal class SbpBankSelectedAction(private val presenter: SbpRefillViewModel) {
    fun invoke(paymentAction: PaymentAction.Sbp) {
        val selectedBank = presenter.getState().banks.find { it.isChecked }
        if (selectedBank == null) {
            presenter.logger.log(null) { "onPayClick: selected bank is null. Bank amount: ${presenter.getState().banks.size}" }
            return
        }

        presenter.updateState {
            it.copy(
                loaderViewState = ProgressState.Loading(
                    title = TextSource.RawText(paymentAction.title),
                    description = TextSource.RawText(paymentAction.message),
                )
            )
        }
        // Takes the first value under universalLink; a missing key throws on !!, and an empty list
        // throws in first().
        val universalLink = paymentAction.params["universalLink"]?.first()!!
        presenter.appRouter.openScreen(BankAppDeepLink(selectedBank.bankId, universalLink))
        // Set after the bank app is opened; that bank is then stored as the latest used one.
        presenter.loadingStarted = true
        presenter.sbpBanksRepository.clearItems(selectedBank.bankId)
    }
}
