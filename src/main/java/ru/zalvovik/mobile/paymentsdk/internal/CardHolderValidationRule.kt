package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class CardHolderValidationRule(
    val initParams: CardInputParams,
    val cardValidator: CardValidator
) : ActionHandler2<CardInputIntent, CardInputActionResult> {

    override suspend fun handle(
        intent: CardInputIntent,
        executor: StoreExecutor<CardInputState, ListItem, CardInputActionResult>
    ) {
        // Validation runs only when retry is clicked; other intents pass through untouched.
        if (intent is CardInputIntent.OnRetryClicked) {
            val newState = executor.getState()

            // A holder name is required to contain an uppercase first and last name
            if (initParams.summary.cardHolderRequired
                && !newState.holder!!.contains(Regex("[A-Z] [A-Z]"))
            ) {
                executor.dispatchResult(CardInputActionResult.CardHolderError(R.string.cp_card_holder_error))
            }
        }
    }
}
