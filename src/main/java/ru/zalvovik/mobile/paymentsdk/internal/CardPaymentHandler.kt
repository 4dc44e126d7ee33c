/*
 * Checks the whole card form again when the holder name changes, and tells the store whether the
 * card is now valid. It reads the current store state and combines it with the new holder and the
 * payment parameters into a ValidateCardData. It then dispatches CardHolderChanged with the name
 * and that result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CardPaymentHandler(
    private val initParams: CardsParams,
    private val cardValidator: CardValidator,
) : ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {
    override suspend fun handle(
        action: CardInputContract.CardInputIntent,
        executor: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>,
    ) {
        when (action) {
            is CardInputContract.CardInputIntent.OnCardHolderChanged -> {
                // The state comes from executor.stateProvider() at the moment of the change, so
                // the other fields are judged as they stand now, while the holder comes from the
                // intent.
                CardDataValidator.isValid(
                    ValidateCardData(
                        cardValidator = cardValidator,
                        state = executor.stateProvider(),
                        needExpiryDateValidation = !initParams.summary.isLotteryWithdraw,
                        isExpiryDateCheckNeeded = initParams.options?.checkExpirationDate != false,
                        needCvvValidation = !initParams.summary.isLotteryWithdraw,
                        isHolderCheckNeeded = initParams.summary.cardHolderRequired,
                        holder = action.holder,
                    )
                ).let { isHolderValid ->
                    executor.dispatchResult(
                        CardInputActionResult.CardHolderChanged(
                            name = action.holder,
                            validCard = isHolderValid
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
