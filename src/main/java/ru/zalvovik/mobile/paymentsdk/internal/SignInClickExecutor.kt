/*
 * Handles the sign-in button click for the sign-in store; every other intent is ignored. It shows
 * loading and disables system back, then sends phone, password and captcha text to the sign-in
 * API. On success it resets the captcha and emits a label that opens the splash screen with the
 * returned auth token. On failure it maps the error to a dialog, shows or hides the captcha as the
 * server requests, and may rewrite the message for captcha violations. Both outcomes end by
 * clearing loading and re-enabling back.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.signin.data.SignInRequest

internal class SignInClickExecutor(
    private val signInParams: SignInParams,
    private val registrationApiService: AuthRegistrationApi,
    private val captchaDownloader: CaptchaLoader,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {
    private val logger = loggerFactory.createLogger(tag = "OnSignInClickedIntentExecutor")

    override suspend fun handle(
        action: SignInStore.SignInIntent,
        executor: StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>,
    ) {
        when (action) {
            is SignInStore.SignInIntent.SubmitClicked -> {
                logger.logInfo { "OnSignInClicked" }
                // Both are undone after the try block, on success and on any handled failure.
                executor.dispatchResult(SignInResult.SignInOutcome.IsLoading(isLoading = true))
                executor.dispatchLabel(SignInStore.SignInLabel.SystemBackButtonEnableChanged(isEnable = false))
                try {
                    // State is read once, so the password and captcha text are those current when
                    // the click is handled, not when the response arrives.
                    val state = executor.stateProvider()
                    val signInResponseData = registrationApiService.signIn(
                        body = SignInRequest(
                            phone = signInParams.phone,
                            password = state.password,
                            captcha = state.captchaText,
                        ),
                        paymentIdHeader = signInParams.paymentId,
                    ).responseData!!
                    executor.dispatchResult(SignInResult.SignInOutcome.CaptchaReset)
                    executor.dispatchLabel(
                        SignInStore.SignInLabel.OpenSplash(
                            splashCase = AuthResult.FromSignIn(
                                authToken = signInResponseData.authToken,
                            ),
                        )
                    )
                } catch (e: Throwable) {
                    // Coroutine cancellation is rethrown rather than shown as a dialog; this also
                    // skips the loading and back-button reset at the end, so both stay as set
                    // above.
                    if (e is CancellationException) {
                        throw e
                    }
                    logger.log(t = e) { "Failed to handle click on Sign in button" }
                    // Declared var because a captcha constraint violation below may replace the
                    // message and request code.
                    var errorModel: BehaviorError = errorHandler.toErrorModel(throwable = e)
                    if (e is ApiException) {
                        when {
                            // If the server asks for a captcha, a new one is loaded and the field
                            // shown; any other API error hides the field.
                            e.needCaptcha -> loadCaptcha(executor = executor)
                            else -> executor.dispatchResult(SignInResult.SignInOutcome.IsCaptchaVisible(isCaptchaVisible = false))
                        }
                        // A captcha field violation replaces the mapped message with its own
                        // description and request code 34.
                        if (e.errorCode == ErrorCodeResponse.CONSTRAINT_VIOLATIONS) {
                            val captchaViolation =
                                e.constraintViolations.find { it.field == "captcha" }
                            if (captchaViolation != null) {
                                errorModel = errorModel.copy(
                                    message = TextSource.RawText(rawString = captchaViolation.description),
                                    requestCode = 34,
                                )
                            }
                        }
                        // Bad credentials also dispatch CaptchaReset, the same outcome as a
                        // successful sign-in, before the dialog is shown.
                        if (e.errorCode == ErrorCodeResponse.BAD_CREDENTIALS) {
                            executor.dispatchResult(SignInResult.SignInOutcome.CaptchaReset)
                        }
                    }
                    // Non-API failures reach this point with the mapped model unchanged and leave
                    // captcha visibility as it was.
                    executor.dispatchLabel(
                        SignInStore.SignInLabel.ShowBehaviorErrorDialog(behaviorError = errorModel)
                    )
                }
                executor.dispatchResult(SignInResult.SignInOutcome.IsLoading(isLoading = false))
                executor.dispatchLabel(SignInStore.SignInLabel.SystemBackButtonEnableChanged(isEnable = true))
            }
            else -> Unit
        }
    }

    /**
     * Runs the captcha loader through the shared error-handling helper, then marks the captcha
     * visible, even when that helper has handled a failure.
     */
    private suspend fun loadCaptcha(executor: StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>) {
        executor.executeWithErrorHandling(
            captchaDownloader,
            errorHandler,
            logger,
        )
        executor.dispatchResult(SignInResult.SignInOutcome.IsCaptchaVisible(isCaptchaVisible = true))
    }
}
