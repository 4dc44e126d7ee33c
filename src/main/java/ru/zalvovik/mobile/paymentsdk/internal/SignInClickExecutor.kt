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
) : ActionHandler2<Intent2, State, SignInResult.SignInOutcome, Label> {
    private val logger = loggerFactory.createLogger(tag = "OnSignInClickedIntentExecutor")

    override suspend fun handle(
        action: Intent2,
        executor: StoreExecutor<in Intent2, *, State, SignInResult.SignInOutcome, Label>,
    ) {
        when (action) {
            is Intent2.SubmitClicked -> {
                logger.logInfo { "OnSignInClicked" }
                // Loading is on and system back is off for the whole request; both are restored
                // after the try/catch on success and on failure.
                executor.dispatchResult(SignInResult.SignInOutcome.LoadingChanged(isLoading = true))
                executor.dispatchLabel(Label.SystemBackButtonEnableChanged(enabled = false))
                try {
                    // The state is read once after loading starts, so the request uses the
                    // password and captcha current at submit time.
                    val state = executor.state
                    val signInResponseData = registrationApiService.signIn(
                        request = SignInRequest(
                            username = signInParams.phone,
                            password = state.password,
                            captcha = state.captchaText,
                        ),
                        paymentId = signInParams.paymentId,
                    ).responseData!!
                    executor.dispatchResult(SignInResult.SignInOutcome.Completed)
                    executor.dispatchLabel(
                        Label.OpenSplash(
                            result = AuthResult.TokenAuthResult(
                                token = signInResponseData.authToken,
                            ),
                        )
                    )
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine stops, and is not shown to the
                    // user as a sign-in error.
                    if (e is CancellationException) {
                        throw e
                    }
                    logger.log(throwable = e) { "Failed to handle click on Sign in button" }
                    var errorModel: BehaviorErrorModel = errorHandler.toErrorModel(throwable = e)
                    if (e is ApiException) {
                        when {
                            // A captcha flag triggers a fresh captcha load; any other API error
                            // hides the captcha.
                            e.hasCaptchaFlag -> loadCaptcha(executor = executor)
                            else -> executor.dispatchResult(SignInResult.SignInOutcome.CaptchaResult(available = false))
                        }
                        // A captcha field violation replaces the mapped message with its own
                        // description and code 34.
                        if (e.errorCode == ErrorCodeResponse.CONSTRAINT_VIOLATIONS) {
                            val captchaViolation =
                                e.constraintViolations.find { it.fieldValue == "captcha" }
                            if (captchaViolation != null) {
                                errorModel = errorModel.copy(
                                    message = TextSource.RawText(text = captchaViolation.descriptionValue),
                                    code = 34,
                                )
                            }
                        }
                        // Bad credentials also dispatch Completed, the same outcome as a
                        // successful sign-in, before the dialog is shown.
                        if (e.errorCode == ErrorCodeResponse.BAD_CREDENTIALS) {
                            executor.dispatchResult(SignInResult.SignInOutcome.Completed)
                        }
                    }
                    // Every non-cancellation failure ends with an error dialog, whatever mapping
                    // was applied above.
                    executor.dispatchLabel(
                        Label.ShowBehaviorErrorDialog(error = errorModel)
                    )
                }
                executor.dispatchResult(SignInResult.SignInOutcome.LoadingChanged(isLoading = false))
                executor.dispatchLabel(Label.SystemBackButtonEnableChanged(enabled = true))
            }
            else -> Unit
        }
    }

    private suspend fun loadCaptcha(executor: StoreExecutor<in Intent2, Nothing?, State, SignInResult.SignInOutcome, Label>) {
        executeWithErrorHandling(
            executor,
            captchaDownloader,
            errorHandler,
            logger,
        )
        // Captcha is marked available after executeWithErrorHandling returns, whatever that call
        // did with its own errors.
        executor.dispatchResult(SignInResult.SignInOutcome.CaptchaResult(available = true))
    }
}
