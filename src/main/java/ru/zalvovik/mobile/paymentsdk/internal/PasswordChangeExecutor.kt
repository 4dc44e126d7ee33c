/*
 * Handles the Process click on the new-password screen by sending a password recovery request
 * built from the screen parameters and the current store state. On success it emits a status label
 * that leads to sign-in; on failure it emits an error dialog label. Loading is switched on before
 * the request and off after it. All other intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.NewPasswordStoreFactory.NewPasswordResult
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.newpassword.data.NewPasswordRequest

internal class PasswordChangeExecutor(
    private val newPasswordParams: NewPasswordParams,
    private val registrationApiService: AuthRegistrationApi,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<PasswordChangeStore.Intent, PasswordChangeStore.State, NewPasswordResult, PasswordChangeStore.Label> {
    private val logger: TaggedLogger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        action: PasswordChangeStore.Intent,
        executor: StoreExecutor<in PasswordChangeStore.Intent, *, PasswordChangeStore.State, NewPasswordResult, PasswordChangeStore.Label>,
    ) {
        when (action) {
            is PasswordChangeStore.Intent.OnProcessClick -> {
                // The matching LoadingChanged(false) at the end runs after both the success and
                // the error branch, but not when cancellation is rethrown.
                executor.dispatchResult(NewPasswordResult.LoadingChanged(true))
                try {
                    // The phone is passed through addPlusSeven, and the password is read from the
                    // store state at the moment of the click.
                    val request = NewPasswordRequest(
                        phone = newPasswordParams.phone.addPlusSeven(),
                        password = executor.stateProvider().password,
                        smsCode = newPasswordParams.smsCode
                    )
                    registrationApiService.recoverPassword(request)

                    executor.dispatchLabel(
                        PasswordChangeStore.Label.OpenStatus(
                            icon = R.drawable.cp_ic_done,
                            title = R.string.cp_password_changed_success_title,
                            message = R.string.cp_password_changed_success_message,
                            statusCase = NavCommand.OpenSignInAfterPasswordRecovery(
                                paymentId = newPasswordParams.paymentId,
                                phone = newPasswordParams.phone,
                                paymentSummary = newPasswordParams.paymentSummary
                            )
                        )
                    )
                } catch (ex: Throwable) {
                    // Rethrowing keeps coroutine cancellation from being shown as an error dialog;
                    // on the JVM Kotlin's CancellationException is this same java.util.concurrent
                    // type.
                    if (ex is CancellationException) throw ex

                    logger.log(ex) { "failed to handle click on Process button" }
                    val errorModel = errorHandler.toErrorModel(ex).let {
                        // An INVALID_FORMAT error gets requestCode 332 set on its copy; every
                        // other error model passes through unchanged.
                        if (it.errorCode == ErrorCodeResponse.INVALID_FORMAT) {
                            it.copy(requestCode = 332)
                        } else {
                            it
                        }
                    }
                    executor.dispatchLabel(PasswordChangeStore.Label.ShowBehaviorErrorDialog(errorModel))
                }
                executor.dispatchResult(NewPasswordResult.LoadingChanged(false))
            }

            else -> Unit // ignore unknown action for current executor
        }
    }
}
