package ru.zalvovik.mobile.paymentsdk.internal

internal class CardInputIntentHandler(
    val initParams: CardsParams,
    private val cardValidator: CardValidator,
) : ActionHandler2 {
    override suspend fun handle(
        intent: Any,
        executorContext: StoreExecutor,
    ) {
        // Only CVV changes are handled; any other intent, or null, does nothing.
        val act = intent as CardFormStore.CardFormIntent?
        if (act is CardFormStore.CardFormIntent.OnCardCvvChanged) {
            val state = executorContext.stateProvider() as CardFormStore.CardFormState
            // Expiry checking defaults to on when no options are given.
            val isExpiryDateCheckNeeded = initParams.options?.checkExpirationDate ?: true
            val pci = act.cvv
            val isValid =
                CardDataValidator.isValid(
                    ValidateCardData(
                        cardValidator = cardValidator,
                        state = state,
                        needExpiryDateValidation = !initParams.summary.isLotteryWithdraw,
                        isExpiryDateCheckNeeded = isExpiryDateCheckNeeded,
                        isNumberCheckNeeded = !initParams.summary.isLotteryWithdraw,
                        cvv = pci,
                        isHolderCheckNeeded = initParams.summary.isHolderCheckNeeded,
                    ),
                )
            val createdAction =
                CardsStoreFactory.CardInputActionResult.CardValidatedAction(
                    cvv = pci,
                    isCardValid = isValid,
                )
            // The typed CVV is dispatched together with the validity result, so the state receives
            // both in one step.
            executorContext.dispatchResult(createdAction)
        }
    }
}
