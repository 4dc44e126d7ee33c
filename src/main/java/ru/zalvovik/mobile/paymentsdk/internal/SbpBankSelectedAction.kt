package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal class SbpBankSelectedAction(private val presenter: SbpRefillViewModel) {
    fun invoke(paymentAction: PaymentAction.Sbp) {
        val selectedBank = presenter.state.banks.find { it.isChecked }
        // With no checked bank, only the bank count is logged, and nothing else changes.
        if (selectedBank == null) {
            presenter.logger.log(null) { "onPayClick: selected bank is null. Bank amount: ${presenter.state.banks.size}" }
            return
        }

        presenter.updateState {
            it.copy(
                loaderViewState = ProgressState.Loading(
                    text1 = UiText.Raw(paymentAction.title),
                    text2 = UiText.Raw(paymentAction.subtitle),
                )
            )
        }
        // Throws if the universalLink key is missing or its list is empty.
        val universalLink = paymentAction.params["universalLink"]?.first()!!
        presenter.appRouter.openScreen(BankAppDeepLink(selectedBank.bankId, universalLink))
        // Set after the bank app is opened; that bank's cached items are cleared last.
        presenter.loadingStarted = true
        presenter.sbpBanksRepository.clearItems(selectedBank.bankId)
    }
}
