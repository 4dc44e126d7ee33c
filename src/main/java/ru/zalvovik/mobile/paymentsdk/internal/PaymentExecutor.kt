/*
 * Routes card-screen intents either to the new-card store or the saved-cards store, or turns them
 * into one-off labels for the UI. For the three click intents that forward, the state's
 * newCardVisible flag picks the target store, and the flag is read fresh on each intent. The
 * remaining handled intents only dispatch labels. Any other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentExecutor(
    private val newCardStore: CardInputContract,
    private val savedCardsStore: SavedCardsStore,
    private val initParams: CardsParams
) : ActionHandler2<CardStore.Intent2, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label> {
    override suspend fun handle(
        intent: CardStore.Intent2,
        executor: StoreExecutor<in CardStore.Intent2, *, CardStore.State, CardStoreDependencies.PaymentStoreMessage, CardStore.Label>
    ) {
        when (intent) {
            is CardStore.Intent2.OnAddCardClicked -> {
                // For example, with newCardVisible true the new-card store gets
                // CheckoutActionReset, and with false the saved-cards store gets OnProcessClicked.
                if (executor.stateProvider().newCardVisible) {
                    newCardStore.accept(CardInputContract.CardInputIntent.CheckoutActionReset)
                } else {
                    savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnProcessClicked)
                }
            }

            is CardStore.Intent2.OnPayClicked -> {
                if (executor.stateProvider().newCardVisible) {
                    newCardStore.accept(CardInputContract.CardInputIntent.OnCloseClicked)
                } else {
                    savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnCancelClicked)
                }
            }

            CardStore.Intent2.OnProcessClicked -> {
                if (executor.stateProvider().newCardVisible) {
                    newCardStore.accept(CardInputContract.CardInputIntent.OnProcessClicked)
                } else {
                    savedCardsStore.accept(SavedCardsStore.RemoveCardEvent.OnProcessClicked)
                }
            }

            CardStore.Intent2.OnRetryClicked -> {
                // No label is sent when there is no announcements response or when joining its
                // texts yields null.
                initParams.announcementsResponse?.joinAnnouncementTexts()?.let { text ->
                    executor.dispatchLabel(CardStore.Label.OpenAnnouncement(text))
                }
            }

            CardStore.Intent2.OnCancelClicked -> {
                executor.dispatchLabel(CardStore.Label.OpenCardScanner)
            }

            CardStore.Intent2.OnConfirmClicked -> {
                executor.dispatchLabel(CardStore.Label.HideKeyboard)
            }

            CardStore.Intent2.OnResumed -> {
                // Requires offerUrl to be set in the state. If it is null, the !! throws and no
                // label is dispatched.
                executor.dispatchLabel(CardStore.Label.OpenOfferConditions(executor.stateProvider().offerUrl!!))
            }

            else -> Unit
        }
    }
}
