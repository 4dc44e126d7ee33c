/*
 * Checks the card number when save is clicked: an empty number yields the empty-number error,
 * otherwise a number failing the Luhn check yields the card-number error. A number passing both
 * checks makes this handler dispatch nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CardNumberExecutor(
    private val cardValidator: CardValidator,
) : ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {

    override suspend fun handle(
        intent: CardInputContract.CardInputIntent,
        context: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>
    ) {
        when (intent) {
            is CardInputContract.CardInputIntent.OnSaveCardClicked -> {
                val state = context.stateProvider()
                // Emptiness is tested first so an empty field gets its own message rather than the
                // Luhn error; the early returns keep it to at most one error per click.
                if (state.cardNumber.isEmpty()) {
                    context.dispatchResult(CardInputActionResult.CardNumberError(R.string.cp_empty_card_number_error))
                    return
                }

                if (!cardValidator.isLuhnValid(state.cardNumber)) {
                    context.dispatchResult(CardInputActionResult.CardNumberError(R.string.cp_card_number_error))
                    return
                }
            }

            else -> {}
        }
    }
}
