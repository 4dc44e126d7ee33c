package ru.zalvovik.mobile.paymentsdk.internal

internal class CardPaymentHandler(
    private val initParams: CardsParams,
    private val cardValidator: CardValidator,
) : ActionHandler2 {
    /**
     * Only holder changes are handled. Every other intent is ignored.
     */
    override suspend fun handle(
        action: CardInputContract.CardInputIntent,
        executor: StoreExecutor,
    ) {
        when (action) {
            is CardInputContract.CardInputIntent.OnCardHolderChanged -> {
                // Validates the whole form using the current state with the new holder substituted
                // in.
                CardFormValidator.isValid(
                    CardValidationParams(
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
                            holder = action.holder,
                            isHolderValid = isHolderValid
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
