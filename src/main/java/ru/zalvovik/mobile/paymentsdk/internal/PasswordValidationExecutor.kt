/*
 * Turns each password-changed intent into one PasswordChanged result that carries the raw password
 * and five checks from the password validator. Any other intent is ignored and produces nothing.
 * The handler dispatches only a result, never a label, so the store's reducer alone decides how
 * the checks show up in state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.NewPasswordStoreFactory.NewPasswordResult
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.State

internal class PasswordValidationExecutor(
    private val passwordValidator: PasswordValidator
) : ActionHandler2<Intent, State, NewPasswordResult, Label> {

    override suspend fun handle(action: Intent, context: StoreExecutor<in Intent, *, State, NewPasswordResult, Label>) {
        when (action) {
            is Intent.OnPasswordChanged -> processIntent(action.password, context)
            else -> Unit
        }
    }

    private suspend fun processIntent(
        password: String,
        context: StoreExecutor<in Intent, *, State, NewPasswordResult, Label>
    ) {
        // Each flag is recomputed from the whole password on every change, so nothing carries over
        // from earlier input. processEnabled comes from its own isValid call and is not combined
        // from the four other flags.
        context.dispatchResult(
            NewPasswordResult.PasswordChanged(
                password = password,
                minSymbolsChecked = passwordValidator.hasMinLength(password),
                oneLatinCapitalLetterChecked = passwordValidator.hasUppercase(password),
                oneSmallLatinLetterChecked = passwordValidator.hasLowercase(password),
                onDigitChecked = passwordValidator.hasDigit(password),
                processEnabled = passwordValidator.isValid(password),
            )
        )
    }
}
