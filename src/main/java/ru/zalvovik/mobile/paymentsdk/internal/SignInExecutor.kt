/*
 * Handles sign-in close clicks by requesting password recovery for the configured payment and
 * summary, then resetting the captcha in state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SignInExecutor(
    private val signInParams: SignInParams
) : ActionHandler2<
    SignInStore.SignInIntent,
    SignInStore.State,
    SignInResult.SignInOutcome,
    SignInStore.SignInLabel> {

    override suspend fun handle(
        intent: SignInStore.SignInIntent,
        executor: StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>
    ) {
        // Every intent other than CloseClicked is ignored here and sends neither a label nor a
        // result.
        if (intent !is SignInStore.SignInIntent.CloseClicked) return
        // The label goes out before the CaptchaReset result, so recovery navigation is requested
        // before the state changes.
        executor.dispatchLabel(
            SignInStore.SignInLabel.OpenPasswordRecovery(
                signInParams.paymentId,
                signInParams.paymentSummary,
            )
        )
        executor.dispatchResult(SignInResult.SignInOutcome.CaptchaReset)
    }
}
