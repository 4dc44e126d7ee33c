/*
 * Handles a tap on a bank row. It logs the click through the fragment's view-model logger, then
 * hands a `BankSelectionMapper` reducer to the view model's state update.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Обработчик выбора банка.
 */
internal class BankSelectHandler(private val selectionModel: SbpRefillFragment) :
    (SbpBankViewState) -> Unit {

    override operator fun invoke(bank: SbpBankViewState) {
        logInfo(message = BankClickLogMessage(bank))

        updateState(BankSelectionMapper(bank))
    }

    private fun logInfo(message: () -> String) {
        selectionModel.viewModel.logger.logInfo(log = message)
    }

    private fun updateState(mapper: (SbpRefillViewState) -> SbpRefillViewState) {
        selectionModel.viewModel.updateState(mapper)
    }
}
