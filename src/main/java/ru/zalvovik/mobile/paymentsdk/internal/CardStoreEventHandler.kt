package ru.zalvovik.mobile.paymentsdk.internal

internal class CardStoreEventHandler(
    private val newCardStore: CardInputContract
) : ActionHandler2 {

    override suspend fun handle(
        action: CardStore.Intent2,
        executorContext: StoreExecutor
    ) {
        // Any other intent is ignored.
        if (action is CardStore.Intent2.OnBackClicked) {
            newCardStore.accept(CardInputContract.CardInputIntent.OnPayClicked)
        }
    }
}
