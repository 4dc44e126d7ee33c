/*
 * Handles password changes in the sign-up store by re-running each password rule on the new text.
 * It dispatches the four per-rule flags and decides whether the process button is enabled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SignInFormValidator(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
) : ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {
    override suspend fun handle(
        action: SignUpStore.SignUpIntent,
        executor: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>,
    ) {
        when (action) {
            is SignUpStore.SignUpIntent.OnPasswordChanged -> executor.dispatchResult(
                SignUpStoreFactory.Result.PasswordChanged(
                    password = action.password,
                    minSymbolsChecked = passwordValidator.hasMinLength(action.password),
                    oneLatinCapitalLetterChecked = passwordValidator.hasUppercase(action.password),
                    oneSmallLatinLetterChecked = passwordValidator.hasLowercase(action.password),
                    onDigitChecked = passwordValidator.hasDigit(action.password),
                    processButtonEnabled = emailValidator.isValidEmail(executor.stateProvider().email) &&
                            passwordValidator.isValid(action.password)
                )
            )
            else -> Unit
        }
    }
}
