/*
 * Validates the sign-up password when OnContinueClicked arrives. It reads the current state and
 * dispatches a PasswordChanged result carrying an error message resource when the password is
 * empty or fails the validator.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class PasswordIntentExecutor(
    private val passwordValidator: PasswordValidator,
) : ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {
    override suspend fun handle(event: SignUpStore.SignUpIntent, executorContext: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>) {
        // Only the password field losing focus (OnContinueClicked) is handled; every other event does nothing.
        when (event) {
            is SignUpStore.SignUpIntent.OnContinueClicked -> {
                // Fields inside come from the current state, so the password checked is whatever
                // the store holds when the intent is handled.
                with(executorContext.stateProvider() as SignUpStore.State) {
                    // The when has no else branch: a non-empty password that passes the validator
                    // dispatches nothing, so this handler leaves the state untouched.
                    when {
                        // Emptiness is tested first, so an empty password gets the enter-password
                        // error and never reaches the validator. Both results copy the password
                        // and the four checkbox flags unchanged and differ only in error.
                        password.isEmpty() -> executorContext.dispatchResult(
                            result = SignUpStoreFactory.Result.PasswordChanged(
                                password = password,
                                minSymbolsChecked = minEightSymbolsChecked,
                                oneLatinCapitalLetterChecked = oneLatinCapitalLetterChecked,
                                oneSmallLatinLetterChecked = oneSmallLatinLetterChecked,
                                onDigitChecked = onDigitChecked,
                                error = R.string.cp_enter_password_error
                            )
                        )
                        !passwordValidator.isValid(password) -> executorContext.dispatchResult(
                            result = SignUpStoreFactory.Result.PasswordChanged(
                                password = password,
                                minSymbolsChecked = minEightSymbolsChecked,
                                oneLatinCapitalLetterChecked = oneLatinCapitalLetterChecked,
                                oneSmallLatinLetterChecked = oneSmallLatinLetterChecked,
                                onDigitChecked = onDigitChecked,
                                error = R.string.cp_password_requirements_error
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }
}
