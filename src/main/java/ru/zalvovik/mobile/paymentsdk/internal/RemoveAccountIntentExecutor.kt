package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Handles only OnRemoveAccountClick and ignores other actions.
 */
internal class RemoveAccountIntentExecutor(
    loggerFactory: LoggerFactory
) : ActionHandler2 {

    /**
     * The logger tag differs from the class name. Log searches use the tag string.
     */
    private val logger = loggerFactory.createLogger("OnRemoveAccountClickIntentExecutor")

    override suspend fun handle(
        intent: Action2,
        executor: StoreExecutor<
                PaymentDetailsStore.Intent,
                Unit,
                Unit,
                Unit,
                PaymentDetailsStore.Label>
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnRemoveAccountClick -> {
                logger.logInfo(message = RemoveCardClickLogger(intent))
                executor.dispatchLabel(
                    PaymentDetailsStore.Label.ShowRemoveAccountConfirmationDialog(
                        paymentSource = intent.selectedItem
                    )
                )
            }
            else -> Unit
        }
    }
}
