package ru.zalvovik.mobile.paymentsdk.internal

internal class NewCardIntentExecutor(
    private val newCardStore: CardFormStore,
) : ActionHandler2 {
    override suspend fun handleEvent(event: Any, executorContext: StoreExecutor) {
        // The cast throws for any event that is not a CardStore.Intent2; subtypes not listed below
        // are ignored.
        with((event as CardStore.Intent2)) {
            when (this) {
                // These four no-argument intents map to differently named form intents, so each
                // mapping has to be kept exactly as written when either side changes.
                CardStore.Intent2.OnNewCardClicked -> newCardStore.accept(CardFormStore.CardFormIntent.OnSaveCardClicked)
                CardStore.Intent2.OnSavedCardsClicked -> newCardStore.accept(CardFormStore.CardFormIntent.OnSubmitClicked)
                CardStore.Intent2.OnCloseClicked -> newCardStore.accept(CardFormStore.CardFormIntent.OnCardScanClicked)
                CardStore.Intent2.OnScanCardClicked -> newCardStore.accept(CardFormStore.CardFormIntent.OnRetryClicked)
                is CardStore.Intent2.OnScanCardResult -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnScanCardResult(
                        cardNumber
                    )
                )
                is CardStore.Intent2.OnSaveCardChecked -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnSaveCardChecked(
                        checked
                    )
                )
                is CardStore.Intent2.OnCardNumberChanged -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnCardNumberChanged(
                        number
                    )
                )
                is CardStore.Intent2.OnCardExpiryDateChanged -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnCardExpiryDateChanged(
                        month,
                        year
                    )
                )
                is CardStore.Intent2.OnCardCvvChanged -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnCardCvvChanged(
                        cvv
                    )
                )
                is CardStore.Intent2.OnCardHolderChanged -> newCardStore.accept(
                    CardFormStore.CardFormIntent.OnCardHolderChanged(
                        holder
                    )
                )
                else -> Unit
            }
        }
    }
}
