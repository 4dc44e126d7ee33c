package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInIntent

/**
 * [ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInIntent.CaptchaRefreshed] executor
 */
private class RefreshCaptchaClickedExecutor(
    private val captchaDownloader: CaptchaLoader,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<Intent2, Any, Any, Any> {

    private val logger = loggerFactory.createLogger("RefreshCaptchaClickedIntentExecutor")

    /**
     * Only CaptchaRefreshed triggers the captcha reload. Other intents return Unit so that other
     * handlers can take them.
     */
    override suspend fun handle(
        intent: Intent2,
        executor: StoreExecutor<in Intent2, *, Any, Any, Any>
    ) = when (intent) {
        is Intent2.CaptchaRefreshed -> executor.executeWithErrorHandling(
            captchaDownloader,
            errorHandler,
            logger
        )
        else -> Unit
    }
}
