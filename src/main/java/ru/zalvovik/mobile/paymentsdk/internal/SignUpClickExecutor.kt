package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordStore.Effect.OfferActionError
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordStore.Effect.OpenSmsCode
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordStore.Effect.SystemBackButtonEnableChanged
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.ValidateRegistrationFormRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

/**
 * Валидация формы регистрации происходит на бекенде.
 * Обрабатывает инициацию шага валидации формы и открытия экрана ввода смс кода.
 */
internal class SignUpClickExecutor(
    private val paymentId: String,
    private val registrationApiService: AuthRegistrationApi,
    private val errorHandler: ErrorMapper,
    private val signUpErrorsSubject: ConstraintsState,
    loggerFactory: LoggerFactory,
) : ActionHandler2<EmailPasswordIntent, EmailPasswordModel, SignUpStoreFactory.Result, EmailPasswordStore.Effect> {

    private val logger = loggerFactory.createLogger("OnSignUpClickedIntentExecutor")

    override suspend fun execute(
        intent: EmailPasswordIntent,
        context: StoreExecutor<in EmailPasswordIntent, *, EmailPasswordModel, SignUpStoreFactory.Result, EmailPasswordStore.Effect>,
    ) {
        when (intent) {
            is EmailPasswordIntent.OnSignUpClicked -> processIntent(intent, context)
            else -> Unit
        }
    }

    /**
     * Shows loading and disables the system back button before any network call, so the user
     * cannot leave mid-request.
     */
    private suspend fun processIntent(
        intent: EmailPasswordIntent.OnSignUpClicked,
        context: StoreExecutor<in EmailPasswordIntent, *, EmailPasswordModel, SignUpStoreFactory.Result, EmailPasswordStore.Effect>,
    ) {
        context.apply {
            dispatchResult(SignUpStoreFactory.Result.LoadingChanged(true))
            dispatchLabel(SystemBackButtonEnableChanged(false))
        }

        try {
            // The form is validated before the code is sent; if validation throws, no SMS is
            // requested.
            registrationApiService.validateRegistrationForm(ValidateRegistrationFormRequest(intent.password, intent.email))
            // getOrThrow turns a failed response into an exception, and a null body also throws,
            // so both land in the catch block below.
            val sendCodeResponse: SendMessageResponse = registrationApiService.sendMessage(paymentId).getOrThrow()!!

            // Publishing an empty list clears violations left over from an earlier failed attempt.
            signUpErrorsSubject.publishViolations(emptyList())

            context.dispatchLabel(
                OpenSmsCode(
                    operation = PaymentOperation.SignUp(intent.email, intent.password),
                    paymentId = intent.paymentId,
                    sendCodeResponse = sendCodeResponse
                )
            )

            // The back button is re-enabled here only on success; the catch path never re-enables
            // it.
            context.dispatchLabel(SystemBackButtonEnableChanged(true))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation is not reported as a sign-up
            // error.
            if (throwable is CancellationException) throw throwable

            logger.log(throwable, DefaultErrorMessage)

            val errorModel = errorHandler.toErrorModel(throwable)
            val constraintSpecificError = errorModel.constraintViolations

            // Field violations go to the form; any other failure becomes a single error effect.
            if (constraintSpecificError.isNotEmpty()) {
                signUpErrorsSubject.publishViolations(constraintSpecificError)
            } else {
                context.dispatchLabel(OfferActionError(errorModel))
            }
        }

        // Runs after both success and handled errors, but not after cancellation, which skips it.
        context.dispatchResult(SignUpStoreFactory.Result.LoadingChanged(false))
    }

    private object DefaultErrorMessage : () -> String {
        override fun invoke(): String = "Something went wrong"
    }
}
