package ru.zalvovik.mobile.paymentsdk.internal

internal class CardNumberValidationExecutor(
    private val cardValidator: CardValidator
): ActionHandler2<CardItemIntent.CardStoreIntent, Any, CardsStore2.Action2, Any> {

    override suspend fun handle(
        intent: CardItemIntent.CardStoreIntent,
        executorContext: StoreExecutor<in CardItemIntent.CardStoreIntent, *, Any, CardsStore2.Action2, Any>
    ) {
        // Intents other than OnExistedCardCvvChanged are ignored.
        when (intent) {
            is CardItemIntent.CardStoreIntent.OnExistedCardCvvChanged -> {
                val cvv = intent.cvv
                // Every CVV change dispatches exactly one result that carries the raw value and
                // its validity, so the state keeps whatever the user typed even when it is
                // invalid.
                if (cardValidator.isCvvValid(cvv)) {
                    executorContext.dispatchResult(
                        CardsStore2.Action2.ExistedCardCvvChanged(cvv, isValid = true)
                    )
                } else {
                    executorContext.dispatchResult(
                        CardsStore2.Action2.ExistedCardCvvChanged(cvv, isValid = false)
                    )
                }
            }
            else -> Unit
        }
    }
}
