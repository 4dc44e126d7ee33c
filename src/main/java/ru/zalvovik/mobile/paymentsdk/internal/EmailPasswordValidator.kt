/*
 * Handles the sign-up email-change intent by dispatching an EmailChanged result with the new email
 * and a processEnabled flag. The flag is true only when the new email is valid and the password
 * already in state is valid too. Every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class EmailPasswordValidator(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
) : ActionHandler2<
        SignUpStore.SignUpIntent,
        SignUpStore.State,
        SignUpStoreFactory.Result,
        SignUpStore.SignUpLabel
        > {

    override suspend fun handle(
        intent: SignUpStore.SignUpIntent,
        executor: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>,
    ) {
        when (intent) {
            is SignUpStore.SignUpIntent.OnEmailChanged -> {
                val email = intent.email
                // The password comes from current state, not from the intent, so a valid email
                // alone is not enough; for example, a valid email with an invalid stored password
                // gives false.
                executor.dispatchResult(
                    SignUpStoreFactory.Result.EmailChanged(
                        email = email,
                        processEnabled = emailValidator.isValidEmail(email) && passwordValidator.isValid(executor.stateProvider().password)
                    )
                )
            }
            else -> Unit
        }
    }
}
