package ru.zalvovik.mobile.paymentsdk.internal

internal class OnTextUsClickedExecutor(
    loggerFactory: LoggerFactory,
) : ActionHandler2<PaymentFlowStore.Intent2, Nothing, Nothing, PaymentFlowStore.Label> {
    private val logger = loggerFactory.createLogger("OnTextUsClickedExecutor")

    override suspend fun handle(
        action: PaymentFlowStore.Intent2,
        executor: StoreExecutor<in PaymentFlowStore.Intent2, *, Nothing, Nothing, PaymentFlowStore.Label>,
    ) {
        when (action) {
            is PaymentFlowStore.Intent2.CloseClicked -> {
                // The message object is passed as a lazy supplier, so the text is built only if
                // info logging runs.
                logger.logInfo { FeedbackClickLogMessage() }
                // Only CloseClicked is acted on here; all other intents do nothing.
                executor.dispatchLabel(label = PaymentFlowStore.Label.ConfirmPayment)
            }

            else -> Unit
        }
    }
}
