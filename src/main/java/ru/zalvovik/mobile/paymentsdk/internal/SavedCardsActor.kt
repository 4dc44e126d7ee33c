package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Пересылает команды полученные от родительской карточки SavedCardsStore.
 */
@Suppress("CyclomaticComplexMethod")
internal class SavedCardsActor(
    private val savedCardsStore: SavedCardsStore,
) : ActionHandler2<CardStore.Intent, Any, Any, Any> {

    /**
     * Forwards card intents to the parent SavedCardsStore, which owns the saved-card state.
     */
    override suspend fun handle(
        intent: CardStore.Intent,
        executor: StoreExecutor<in CardStore.Intent, *, Any, Any, Any>
    ) {
        when (intent) {
            // Tapping the offer means the user chose to pay with a new card.
            CardStore.Intent.OnOfferClicked -> {
                savedCardsStore.accept(SavedCardsStore.Intent.OnNewCardSelected)
            }
            is CardStore.Intent.OnCardItemClicked -> {
                savedCardsStore.accept(SavedCardsStore.Intent.OnCardItemClicked(intent.item))
            }
            is CardStore.Intent.OnRemoveCardClicked -> {
                savedCardsStore.accept(SavedCardsStore.Intent.OnRemoveCardClicked(intent.item))
            }
            is CardStore.Intent.OnExistedCardCvvChanged -> {
                savedCardsStore.accept(SavedCardsStore.Intent.OnExistedCardCvvChanged(intent.cvv))
            }
            is CardStore.Intent.OnRemoveCardConfirmationApproved -> {
                savedCardsStore.accept(SavedCardsStore.Intent.OnRemoveCardConfirmationApproved(intent.card))
            }
            else -> {}
        }
    }
}
