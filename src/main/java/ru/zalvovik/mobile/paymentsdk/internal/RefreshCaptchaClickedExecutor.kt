/*
 * Handles sign-in intents but acts only on CaptchaRefreshed, passing the captcha loader, the error
 * mapper and this logger to the store executor's executeWithErrorHandling. Every other intent
 * yields Unit and does nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInIntent

/**
 * [ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInIntent.CaptchaRefreshed] executor
 */
internal class RefreshCaptchaClickedExecutor(
    private val captchaDownloader: CaptchaLoader,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {

    private val logger = loggerFactory.createLogger("RefreshCaptchaClickedIntentExecutor")

    override suspend fun handle(
        intent: SignInIntent,
        executor: StoreExecutor<in SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>
    ) = when (intent) {
        is SignInIntent.CaptchaRefreshed -> executor.executeWithErrorHandling(
            captchaDownloader,
            errorHandler,
            logger
        )
        else -> Unit
    }
}
