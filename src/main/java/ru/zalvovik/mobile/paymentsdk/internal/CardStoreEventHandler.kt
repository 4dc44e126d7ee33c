/*
 * Handles card store intents for the store executor by forwarding CardStore.Intent2.OnBackClicked
 * to the card input contract as one accepted CardInputIntent; every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardStoreEventHandler(
    private val newCardStore: CardInputContract
) : ActionHandler2<CardStore.Intent2, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label> {

    override suspend fun handle(
        action: CardStore.Intent2,
        executorContext: StoreExecutor<in CardStore.Intent2, *, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label>
    ) {
        if (action is CardStore.Intent2.OnBackClicked) {
            newCardStore.accept(CardInputContract.CardInputIntent.OnPayClicked)
        }
    }
}
