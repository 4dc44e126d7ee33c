/*
 * Maps card-store intents one to one onto SavedCardsStore.RemoveCardEvent values and passes them
 * to the held SavedCardsStore through accept. The executor is never used, so no result or label is
 * dispatched here, and intents without a matching branch are dropped.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Пересылает команды полученные от родительской карточки SavedCardsStore.
 */
@Suppress("CyclomaticComplexMethod")
internal class SavedCardsActor(
    private val savedCardsStore: SavedCardsStore,
) : ActionHandler2<CardStore.Intent2, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label> {

    override suspend fun handle(
        intent: CardStore.Intent2,
        executor: StoreExecutor<in CardStore.Intent2, *, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label>
    ) {
        // The else branch is needed because only some Intent2 subtypes are handled, and unmatched
        // ones do nothing.
        when (intent) {
            // An offer click is forwarded as a new-card click.
            CardStore.Intent2.OnOfferClicked -> {
                savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnNewCardClicked)
            }
            is CardStore.Intent2.OnCardItemClicked -> {
                savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnCardItemClicked(intent.item))
            }
            is CardStore.Intent2.OnRemoveCardClicked -> {
                savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnRemoveCardClicked(intent.item))
            }
            is CardStore.Intent2.OnExistedCardCvvChanged -> {
                // Only the CVV text is passed on, not the card it belongs to.
                savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnExistedCardCvvChanged(intent.cvv))
            }
            is CardStore.Intent2.OnRemoveCardConfirmationApproved -> {
                // The confirmed removal is a separate event from OnRemoveCardClicked, and it
                // carries the card rather than the item.
                savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnRemoveCardConfirmationApproved(intent.card))
            }
            else -> {}
        }
    }
}
