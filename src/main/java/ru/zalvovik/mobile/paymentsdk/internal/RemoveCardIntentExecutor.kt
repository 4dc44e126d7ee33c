/*
 * Turns a click on a card's remove button into a confirmation dialog request, logging the click
 * first.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveCardIntentExecutor(loggerFactory: LoggerFactory) :
    ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {

    private val logger by lazy { loggerFactory.createLogger("OnRemoveCardItemClickedIntentExecutor") }

    override suspend fun handle(action: SavedCardsStore.RemoveCardEvent, scope: StoreExecutor<in SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>) {
        // Any other remove-card event is ignored here.
        if (action !is SavedCardsStore.RemoveCardEvent.OnRemoveCardClicked) return

        logger.log(log = RemoveCardLogMessage(action))

        // Nothing is removed at this point; the store only emits a label asking the UI to confirm.
        scope.dispatchLabel(SavedCardsStore.SavedCardsLabel.ShowRemoveCardConfirmationDialog(action.selectedItem))
    }
}
