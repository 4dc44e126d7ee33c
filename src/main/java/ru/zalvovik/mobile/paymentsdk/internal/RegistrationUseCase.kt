/*
 * Finishes sign-up for one payment by sending the SMS code, password and email to the registration
 * API. Success opens a status screen through an executor label, while failure is split between
 * constraint violations and rethrown errors.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.RegistrationRequest

internal class RegistrationUseCase(
    private val paymentId: String,
    private val registrationApiService: AuthRegistrationApi,
    private val appRouter: PaymentRouter2,
    private val signUpErrorsSubject: ConstraintsState,
    private val errorHandler: ErrorMapper,
) {
    suspend fun register(
        smsCode: String,
        signUp: PaymentOperation.SignUp,
        executor: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>
    ) {
        runCatching {
            registrationApiService.continueRegistration(
                paymentId,
                RegistrationRequest(
                    password = signUp.password,
                    notifyEmail = signUp.email,
                    isSignup = true,
                    confirmCode = smsCode
                )
            )
        }.onSuccess {
            // The status screen uses NavCommand.Cancelled as its status case and carries no
            // payment summary.
            executor.dispatchLabel(
                SmsCodeStore.Label.OpenStatus(
                    StatusParams(
                        icon = R.drawable.cp_ic_done,
                        title = TextSource.ResText(R.string.cp_zalvovik_registration_success_title),
                        message = TextSource.ResText(R.string.cp_zalvovik_registration_success_message),
                        statusCase = NavCommand.Cancelled,
                        paymentSummary = null
                    )
                )
            )
        }.onFailure { error ->
            val violations = errorHandler.toErrorModel(error).constraintViolations
            // Violations are emitted to the shared sign-up error state and the router goes back to
            // the earlier screen; any other failure is rethrown to the caller.
            if (violations.isNotEmpty()) {
                signUpErrorsSubject.violations.emit(violations)
                appRouter.back()
            } else throw error
        }
    }
}
