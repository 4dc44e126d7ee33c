package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Routes the forgot-password intent through the shared error-handling execution with the captcha
 * loader.
 */
internal class WrongCaptchaIntentExecutor(
    private val captchaDownloader: CaptchaLoader,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<Intent2> {

    private val logger = loggerFactory.create("WrongCaptchaEnteredIntentExecutor")

    /**
     * Only ForgotPasswordClicked triggers work; every other intent is ignored.
     */
    override suspend fun handle(intent: Intent2, executor: StoreExecutor) = when (intent) {
        is Intent2.ForgotPasswordClicked -> executeWithErrorHandling(executor, captchaDownloader, errorHandler, logger)
        else -> Unit
    }
}
