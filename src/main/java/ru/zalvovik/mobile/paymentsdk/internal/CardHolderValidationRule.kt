/*
 * Checks the card holder name when the user retries card input. On an OnRetryClicked intent it
 * reads the current state, and if the payment summary requires a holder, it dispatches a holder
 * error unless the name contains an uppercase letter, a space and another uppercase letter. Other
 * intents are ignored, and a passing name dispatches nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CardHolderValidationRule(
    val initParams: CardsParams,
    val cardValidator: CardValidator
) : ActionHandler2<CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {

    override suspend fun handle(
        intent: CardInputIntent,
        executor: StoreExecutor<in CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>
    ) {
        if (intent is CardInputIntent.OnRetryClicked) {
            val newState = executor.stateProvider()

            // A holder name is required to contain an uppercase first and last name
            if (initParams.summary.cardHolderRequired
                && !newState.holder.contains(Regex("[A-Z] [A-Z]"))
            ) {
                // Example: "IVAN PETROV" contains "N P" and passes, while "Ivan Petrov" has no
                // uppercase-space-uppercase run and gets this error.
                executor.dispatchResult(CardInputActionResult.CardHolderError(R.string.cp_card_holder_error))
            }
        }
    }
}
