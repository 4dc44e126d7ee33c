/*
 * Handles sign-in intents: only ForgotPasswordClicked makes the executor run its error-handled
 * flow with the captcha loader, error mapper and this class's logger. Every other intent is
 * ignored, and the handler returns Unit for it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class WrongCaptchaIntentExecutor(
    private val captchaDownloader: CaptchaLoader,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {

    private val logger = loggerFactory.createLogger("WrongCaptchaEnteredIntentExecutor")

    override suspend fun handle(
        intent: SignInStore.SignInIntent,
        executor: StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>
    ) = when (intent) {
        is SignInStore.SignInIntent.ForgotPasswordClicked -> executor.executeWithErrorHandling(captchaDownloader, errorHandler, logger)
        else -> Unit
    }
}
