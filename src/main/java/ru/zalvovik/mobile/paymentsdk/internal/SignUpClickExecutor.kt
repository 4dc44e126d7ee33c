/*
 * Handles the sign-up click. It turns on loading and disables the system back button, has the
 * backend validate the form, then requests an SMS code for the payment. On success it clears the
 * published violations and emits a label that opens the SMS code screen with the send response. On
 * failure it either publishes field violations or shows an error dialog. Loading and the back
 * button are restored afterwards on both paths, but not when the coroutine is cancelled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel.ShowBehaviorErrorDialog
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel.OpenSmsCode
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel.SystemBackButtonEnableChanged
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
) : ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {

    private val logger = loggerFactory.createLogger("OnSignUpClickedIntentExecutor")

    override suspend fun handle(
        intent: SignUpStore.SignUpIntent,
        context: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>,
    ) {
        when (intent) {
            is SignUpStore.SignUpIntent.OnSignUpClicked -> processIntent(intent, context)
            else -> Unit
        }
    }

    private suspend fun processIntent(
        intent: SignUpStore.SignUpIntent.OnSignUpClicked,
        context: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>,
    ) {
        context.apply {
            dispatchResult(SignUpStoreFactory.Result.LoadingChanged(true))
            dispatchLabel(SystemBackButtonEnableChanged(false))
        }

        try {
            registrationApiService.validateRegistrationForm(ValidateRegistrationFormRequest(intent.password, intent.email))
            // A failed call throws, and a null body throws on !!, so both land in the catch block
            // below.
            val sendCodeResponse: SendMessageResponse = registrationApiService.sendMessage(paymentId).responseData!!

            // Clears violations left by an earlier failed attempt, and does so only after both
            // calls have succeeded.
            signUpErrorsSubject.publishViolations(emptyList())

            context.dispatchLabel(
                OpenSmsCode(
                    case = PaymentOperation.SignUp(intent.email, intent.password),
                    phone = intent.phoneNumber,
                    sendMessageResponse = sendCodeResponse
                )
            )
        } catch (throwable: Throwable) {
            // Rethrown so that cancellation is not logged or shown as an error. The restore steps
            // at the end are then skipped, and loading stays on with the back button disabled.
            if (throwable is CancellationException) throw throwable

            logger.log(throwable, DefaultErrorMessage)

            val errorModel = errorHandler.toErrorModel(throwable)
            val constraintSpecificError = errorModel.constraintViolations

            // A non-empty violation list goes to the subject instead of a dialog. Only an empty
            // list leads to the dialog.
            if (constraintSpecificError.isNotEmpty()) {
                signUpErrorsSubject.publishViolations(constraintSpecificError)
            } else {
                context.dispatchLabel(ShowBehaviorErrorDialog(errorModel))
            }
        }

        // Reached after success and after a handled failure alike, and re-enables what the start
        // of this method disabled.
        context.dispatchResult(SignUpStoreFactory.Result.LoadingChanged(false))
        context.dispatchLabel(SystemBackButtonEnableChanged(true))
    }

    private object DefaultErrorMessage : () -> String {
        override fun invoke(): String = "Something went wrong"
    }
}
