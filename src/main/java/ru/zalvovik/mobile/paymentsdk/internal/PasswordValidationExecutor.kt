package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.Intent

/**
 * Reacts only to OnPasswordChanged and ignores every other intent.
 */
internal class PasswordValidationExecutor(
    private val passwordValidator: PasswordValidator
) : ActionHandler2<Intent2, State2, NewPasswordResult, Nothing> {

    override suspend fun execute(action: Intent2, context: StoreExecutor<in Intent2, *, State2, NewPasswordResult, Nothing>) {
        when (action) {
            is Intent2.OnPasswordChanged -> processIntent(action.password, context)
            else -> Unit
        }
    }

    /**
     * Dispatches the raw password with every rule checked separately, so each hint can update on
     * its own; isPasswordValid comes from the validator, not from combining the four flags here.
     */
    private suspend fun processIntent(
        password: String,
        context: StoreExecutor<in Intent2, *, State2, NewPasswordResult, Nothing>
    ) {
        context.dispatchResult(
            NewPasswordResult.PasswordChanged(
                password = password,
                isMinimumPasswordLengthSatisfied = passwordValidator.hasMinLength(password),
                hasUppercaseLetterInPassword = passwordValidator.hasUppercase(password),
                hasLowercaseLetterInPassword = passwordValidator.hasLowercase(password),
                hasDigitInPassword = passwordValidator.hasDigit(password),
                isPasswordValid = passwordValidator.isValid(password),
            )
        )
    }
}
