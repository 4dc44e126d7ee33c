/*
 * On a process click, checks the CVV typed for an already saved card and reports any problem as a
 * CVV error result carrying a string resource.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class CvvValidationHandler(
    private val cardValidator: CardValidator
) : ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {
    override suspend fun handle(intent: SavedCardsStore.RemoveCardEvent, executor: StoreExecutor<in SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>) {
        if (intent is SavedCardsStore.RemoveCardEvent.OnProcessClicked) {
            // The cast assumes the state provider returns SavedCardsStore.State; any other value
            // throws ClassCastException.
            val cardState = executor.stateProvider() as SavedCardsStore.State
            when {
                // Empty input is checked first so it gets its own message instead of the generic
                // invalid-CVV one; a valid CVV dispatches nothing.
                cardState.existedCardCvv.isEmpty() -> executor.dispatchResult(
                    CardsStore2.Action2.ExistedCardCvvError(
                        R.string.cp_empty_card_cvv_error
                    )
                )
                !cardValidator.isCvvValid(cardState.existedCardCvv) -> executor.dispatchResult(
                    CardsStore2.Action2.ExistedCardCvvError(R.string.cp_card_cvv_error))
                else -> {}
            }
        }
    }
}
