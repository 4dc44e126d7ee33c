/*
 * Checks the sign-up email when the terms link is clicked, and ignores every other intent. It
 * reads the current state from the executor and dispatches an EmailChanged result that keeps the
 * email but carries an error string. An empty email gets the "enter email" error and a malformed
 * one gets the "not valid" error. A valid email dispatches nothing, so the state is left
 * unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class EmailValidationProcessor(
    private val emailValidator: EmailValidator,
) : ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {

    override suspend fun handle(
        intent: SignUpStore.SignUpIntent,
        executor: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>
    ) {
        when (intent) {
            is SignUpStore.SignUpIntent.OnTermsClicked -> {
                val state = executor.stateProvider.invoke()
                // The empty check runs first, so a blank field shows the "enter email" prompt
                // rather than a format error. The early return keeps the validator from also
                // running on it.
                if (state.email.isEmpty()) {
                    executor.dispatchResult(
                        SignUpStoreFactory.Result.EmailChanged(
                            state.email,
                            R.string.cp_enter_email_error,
                        )
                    )
                    return
                }
                if (!emailValidator.isValidEmail(state.email)) {
                    executor.dispatchResult(
                        SignUpStoreFactory.Result.EmailChanged(
                            state.email,
                            R.string.cp_email_not_valid_error,
                        )
                    )
                    return
                }
            }
            else -> Unit
        }
    }
}
