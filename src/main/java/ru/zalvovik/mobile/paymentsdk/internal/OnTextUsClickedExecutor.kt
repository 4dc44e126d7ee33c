package ru.zalvovik.mobile.paymentsdk.internal

internal class OnTextUsClickedExecutor(
    loggerFactory: LoggerFactory,
) : ActionHandler2<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> {
    private val logger = loggerFactory.createLogger("OnTextUsClickedExecutor")

    override suspend fun handle(
        action: BankAccountInfoStore.Intent,
        executor: StoreExecutor<in BankAccountInfoStore.Intent, *, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label>,
    ) {
        when (action) {
            is BankAccountInfoStore.Intent.TextUsClicked -> {
                // The message is passed as a lazy supplier, so the text is built only if info
                // logging runs.
                logger.logInfo { "user clicked on text us" }
                // Only TextUsClicked is acted on here; all other intents do nothing.
                executor.dispatchLabel(label = BankAccountInfoStore.Label.ConfirmPayment)
            }

            else -> Unit
        }
    }
}
