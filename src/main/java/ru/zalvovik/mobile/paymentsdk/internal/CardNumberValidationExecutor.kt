/*
 * Checks the CVV typed for an already saved card and reports it as a result: on
 * OnExistedCardCvvChanged it dispatches ExistedCardCvvChanged with the button enabled only when
 * the card validator accepts the CVV. Other intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardNumberValidationExecutor(
    private val cardValidator: CardValidator
): ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {

    override suspend fun handle(
        intent: SavedCardsStore.RemoveCardEvent,
        executorContext: StoreExecutor<in SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>
    ) {
        when (intent) {
            is SavedCardsStore.RemoveCardEvent.OnExistedCardCvvChanged -> {
                val cvv = intent.cvv
                // The CVV is passed on in both branches, so the state keeps what was typed even
                // when it is invalid; only the button flag differs.
                if (cardValidator.isCvvValid(cvv)) {
                    executorContext.dispatchResult(
                        CardsStore2.Action2.ExistedCardCvvChanged(cvv, processButtonEnable = true)
                    )
                } else {
                    executorContext.dispatchResult(
                        CardsStore2.Action2.ExistedCardCvvChanged(cvv, processButtonEnable = false)
                    )
                }
            }
            else -> Unit
        }
    }
}
