/*
 * Checks the stored CVV when an OnCardScanClicked intent arrives, reading the executor's current
 * state and dispatching a CardCvvError result that carries a string resource. Every other intent,
 * and any CVV that passes cardValidator, dispatches nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CvvInputProcessor(
    private val cardValidator: CardValidator,
) : ActionHandler2<CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {

    override suspend fun handle(
        action: CardInputIntent,
        executorContext: StoreExecutor<in CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>,
    ) {
        if (action is CardInputIntent.OnCardScanClicked) {
            val state = executorContext.stateProvider()
            // The empty check runs first, so a blank CVV gets its own message instead of the
            // generic invalid one.
            if (state.cvv.isEmpty()) {
                executorContext.dispatchResult(CardInputActionResult.CardCvvError(R.string.cp_empty_card_cvv_error))
            } else if (!cardValidator.isCvvValid(state.cvv)) {
                executorContext.dispatchResult(CardInputActionResult.CardCvvError(R.string.cp_card_cvv_error))
            }
        }
    }
}
