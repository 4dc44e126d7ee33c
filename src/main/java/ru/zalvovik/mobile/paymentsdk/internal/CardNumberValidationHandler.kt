/*
 * Checks a card number that comes back from the card scanner and reports it to the card-input
 * store. Only the scan-result intent is handled. The handler asks the card validator about the
 * number, then dispatches an UpdateCardInfo result that holds the number with either the empty
 * string resource or the card-number error.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CardNumberValidationHandler(
    private val cardValidator: CardValidator
) : ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {
    override suspend fun handle(action: CardInputContract.CardInputIntent, executor: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>) {
        when (action) {
            is CardInputContract.CardInputIntent.OnScanCardResult -> {
                // The number is dispatched whether it passes or not, so the field is filled either
                // way and only the message resource changes.
                cardValidator.isLuhnValid(action.cardNumber).also { isValid ->
                    executor.dispatchResult(
                        CardInputActionResult.UpdateCardInfo(
                            action.cardNumber,
                            if (isValid) R.string.cp_empty else R.string.cp_card_number_error,
                            false
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
