/*
 * Turns a remove-account click into a one-off label that asks the UI to show a confirmation dialog
 * for the selected account. State is left unchanged and nothing is removed here. All other intents
 * do nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveAccountIntentExecutor(
    loggerFactory: LoggerFactory
) : ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {

    private val logger = loggerFactory.createLogger("OnRemoveAccountClickIntentExecutor")

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        executor: StoreExecutor<
                in PaymentDetailsStore.Intent,
                *,
                PaymentDetailsStore.State,
                BankAccountStoreFactory.Intent,
                PaymentDetailsStore.Label>
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnRemoveAccountClick -> {
                // The click is logged before the label is dispatched, and the log entry is built
                // from the intent.
                logger.logInfo(log = RemoveCardClickLogger(intent))
                executor.dispatchLabel(
                    PaymentDetailsStore.Label.ShowRemoveAccountConfirmationDialog(
                        bankAccount = intent.selectedItem
                    )
                )
            }
            else -> Unit
        }
    }
}
