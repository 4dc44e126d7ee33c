/*
 * Checks the card expiry fields when a submit intent arrives and sends at most one error result to
 * the store executor. It ignores every other intent and reads the current state through the
 * executor. Nothing is dispatched when the date passes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent

/** Validator for card expiration date. */
internal class CardExpiryValidator(
    private val initParams: CardsParams,
    private val cardValidator: CardValidator,
) : ActionHandler2<CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {
    override suspend fun handle(intent: CardInputIntent, executor: StoreExecutor<in CardInputIntent, *, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel>) {
        if (intent !is CardInputIntent.OnSubmitClicked) return

        // Expiry checking stays on when there are no options or the option itself is null.
        val checkExpirationDate = initParams.options?.checkExpirationDate ?: true
        val state = executor.stateProvider() as CardInputContract.State
        val noEmptyExpiryError =
            state.expiryMonth.isEmpty() && state.expiryYear.isEmpty()

        // The branches are tested in order, so a fully blank date gets the empty-date message and
        // never reaches the validator. A date with only one field blank goes on to the validator.
        when {
            noEmptyExpiryError -> {
                executor.dispatchResult(
                    CardsStoreFactory.CardInputActionResult.CardExpiryDateError(
                        R.string.cp_empty_card_expiry_date_error
                    )
                )
            }
            cardValidator.isExpiryValid(
                state.expiryMonth,
                state.expiryYear,
                checkExpirationDate
            ).not() -> {
                executor.dispatchResult(
                    CardsStoreFactory.CardInputActionResult.CardExpiryDateError(
                        R.string.cp_card_expiry_date_error
                    )
                )
            }
        }
    }
}
