/*
 * Handles sign-up store intents by turning a close request into a state reset followed by a
 * Dismissed label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentIntentHandler() : ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {

    override suspend fun handle(action: SignUpStore.SignUpIntent, executor: StoreExecutor<in SignUpStore.SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel>) {
        // Every intent other than OnCloseClicked is ignored.
        when (action) {


            is SignUpStore.SignUpIntent.OnCloseClicked -> {
                // Reset is dispatched before the Dismissed label, so label observers come after
                // the reset in dispatch order.
                executor.dispatchResult(SignUpStoreFactory.Result.Reset)
                executor.dispatchLabel(SignUpStore.SignUpLabel.Dismissed)
            }

            else -> {}
        }

    }
}
