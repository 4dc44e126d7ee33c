/*
 * Folds sign-in outcomes into the next sign-in store State for MVIKotlin: the executor dispatches
 * SignInOutcome values, and the store calls reduce on its current state. Each branch copies the
 * state and changes only the fields its outcome carries.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer

internal class SignInReducer : Reducer<SignInStore.State, SignInResult.SignInOutcome> {
    override fun SignInStore.State.reduce(result: SignInResult.SignInOutcome): SignInStore.State =
        when (result) {
            is SignInResult.SignInOutcome.PasswordChanged -> {
                // Password and error code are always replaced together, so a new password clears
                // the previous error unless the outcome carries it again.
                copy(password = result.password, passwordError = result.error)
            }
            is SignInResult.SignInOutcome.IsCaptchaVisible -> {
                copy(
                    isCaptchaVisible = result.isCaptchaVisible
                )
            }
            is SignInResult.SignInOutcome.CaptchaImageChanged -> {
                copy(
                    captchaPath = result.captchaPath,
                    captchaText = result.captchaText
                )
            }
            is SignInResult.SignInOutcome.CaptchaTextChanged -> {
                copy(captchaText = result.captchaText)
            }
            is SignInResult.SignInOutcome.IsLoading -> {
                copy(isLoading = result.isLoading)
            }
            SignInResult.SignInOutcome.CaptchaReset -> {
                copy(
                    password = ""
                )
            }
        }
}
