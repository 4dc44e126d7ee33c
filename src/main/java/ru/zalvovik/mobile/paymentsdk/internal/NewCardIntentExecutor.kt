/*
 * Translates intents from the card screen store into card input intents and passes each one to the
 * card input store through accept. It reads no state and dispatches no result or label through the
 * executor context, so its only effect is on the card input store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class NewCardIntentExecutor(
    private val newCardStore: CardInputContract,
) : ActionHandler2<CardStore.Intent2, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label> {
    /**
     * Runs once per intent; every branch just calls accept, and nothing is awaited here.
     */
    override suspend fun handle(event: CardStore.Intent2, executorContext: StoreExecutor<in CardStore.Intent2, *, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label>) {
        // Subtypes not listed below are ignored.
        with(event) {
            when (this) {
                // The four object intents are matched by equality, and each is mapped to a fixed
                // input intent without arguments. The data-carrying intents below are matched with
                // is, and each copies its fields (card number, checked flag, number, month and
                // year, CVV, holder) into the input intent of the same name.
                CardStore.Intent2.OnNewCardClicked -> newCardStore.accept(CardInputContract.CardInputIntent.OnSaveCardClicked)
                CardStore.Intent2.OnSavedCardsClicked -> newCardStore.accept(CardInputContract.CardInputIntent.OnSubmitClicked)
                CardStore.Intent2.OnCloseClicked -> newCardStore.accept(CardInputContract.CardInputIntent.OnCardScanClicked)
                CardStore.Intent2.OnScanCardClicked -> newCardStore.accept(CardInputContract.CardInputIntent.OnRetryClicked)
                is CardStore.Intent2.OnScanCardResult -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnScanCardResult(
                        cardNumber
                    )
                )
                is CardStore.Intent2.OnSaveCardChecked -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnSaveCardChecked(
                        checked
                    )
                )
                is CardStore.Intent2.OnCardNumberChanged -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnCardNumberChanged(
                        number
                    )
                )
                is CardStore.Intent2.OnCardExpiryDateChanged -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnCardExpiryDateChanged(
                        month,
                        year
                    )
                )
                is CardStore.Intent2.OnCardCvvChanged -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnCardCvvChanged(
                        cvv
                    )
                )
                is CardStore.Intent2.OnCardHolderChanged -> newCardStore.accept(
                    CardInputContract.CardInputIntent.OnCardHolderChanged(
                        holder
                    )
                )
                else -> Unit
            }
        }
    }
}
