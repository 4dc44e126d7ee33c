package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Recomputes every password rule on each password edit so the checklist and submit button follow
 * the typed text.
 */
internal class SignInFormValidator(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
) : ActionHandler2<EmailPasswordIntent, EmailPasswordModel, SignUpStoreFactory.Result, Any> {
    override suspend fun handle(
        action: EmailPasswordIntent,
        executor: StoreExecutor<in EmailPasswordIntent, *, EmailPasswordModel, SignUpStoreFactory.Result, Any>,
    ) {
        // Any intent other than a password change is ignored here.
        when (action) {
            is EmailPasswordIntent.OnPasswordChanged -> executor.dispatchResult(
                SignUpStoreFactory.Result.PasswordChanged(
                    password = action.password,
                    minSymbolsChecked = passwordValidator.hasMinLength(action.password),
                    oneLatinCapitalLetterChecked = passwordValidator.hasUppercase(action.password),
                    oneSmallLatinLetterChecked = passwordValidator.hasLowercase(action.password),
                    onDigitChecked = passwordValidator.hasDigit(action.password),
                    processButtonEnabled = emailValidator.isValid(executor.state.email) &&
                            passwordValidator.isValid(action.password)
                )
            )
            else -> Unit
        }
    }
}
