/*
 * Turns card-input intents into store results. For a CVV change it reads the executor's current
 * state, runs CardDataValidator over that state together with the new CVV and the flags taken from
 * initParams, and dispatches a CardCvvChanged result. That result carries both the raw CVV and
 * whether the card as a whole is now valid.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardInputIntentHandler(
    val initParams: CardsParams,
    private val cardValidator: CardValidator,
) : ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel> {
    override suspend fun handle(
        intent: CardInputContract.CardInputIntent,
        executorContext: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel>,
    ) {
        // Only CVV changes are handled; any other intent does nothing.
        val act = intent
        if (act is CardInputContract.CardInputIntent.OnCardCvvChanged) {
            val state = executorContext.stateProvider()
            // The expiry check defaults to true when options is null or checkExpirationDate is not
            // set.
            val isExpiryDateCheckNeeded = initParams.options?.checkExpirationDate ?: true
            val pci = act.cvv
            // For a lottery withdraw, both expiry-date and CVV validation are switched off. The
            // holder check follows cardHolderRequired independently of that.
            val isValid =
                CardDataValidator.isValid(
                    ValidateCardData(
                        cardValidator = cardValidator,
                        state = state,
                        needExpiryDateValidation = !initParams.summary.isLotteryWithdraw,
                        isExpiryDateCheckNeeded = isExpiryDateCheckNeeded,
                        needCvvValidation = !initParams.summary.isLotteryWithdraw,
                        cvv = pci,
                        isHolderCheckNeeded = initParams.summary.cardHolderRequired,
                    ),
                )
            val createdAction =
                CardsStoreFactory.CardInputActionResult.CardCvvChanged(
                    cvv = pci,
                    validCard = isValid,
                )
            executorContext.dispatchResult(createdAction)
        }
    }
}
