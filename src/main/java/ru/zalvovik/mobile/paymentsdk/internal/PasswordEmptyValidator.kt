package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * When the password field loses focus (SignInClicked) with an empty password, shows the
 * "enter password" error, as the sign-up form does.
 */
internal class PasswordEmptyValidator :
    ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel> {

    override suspend fun handle(
        intent: SignInStore.SignInIntent,
        executor: StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>
    ) {
        if (intent !is SignInStore.SignInIntent.SignInClicked) return
        val password = executor.stateProvider().password
        if (password.isEmpty()) {
            executor.dispatchResult(SignInResult.SignInOutcome.PasswordChanged(password, R.string.cp_enter_password_error))
        }
    }
}
