/*
 * Handles a click on a saved-card list item. It rebuilds the list from the current state with only
 * the clicked entry checked, and decides from the init params whether the new-card form and CVV
 * field are visible. It then dispatches one CardItemsChanged result carrying both.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal class OnCardItemClickedIntentExecutor(
    private val initParams: CardsParams,
    loggerFactory: LoggerFactory,
) : ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {

    private val logger = loggerFactory.createLogger("OnCardItemClickedIntentExecutor")

    override suspend fun handle(event: SavedCardsStore.RemoveCardEvent, executorContext: StoreExecutor<in SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>) {
        // Other intents are ignored.
        with(event) {
            when (this) {
                is SavedCardsStore.RemoveCardEvent.OnCardItemClicked -> {
                    logger.logDebug(log = CardItemClickMessage)
                    // Selection uses equality with selectedItem, so if no entry equals it, every
                    // item ends up unchecked; cards keep their other fields via copy, while the
                    // add-card entry is rebuilt.
                    val newState = executorContext.stateProvider().cardItems.map {
                        val isChecked = it == selectedItem
                        when (it) {
                            is CardListItem.Card -> it.copy(checked = isChecked)
                            is CardListItem.AddCard -> CardListItem.AddCard(checked = isChecked)
                        }
                    }
                    // When neither refill nor lottery withdrawal applies, both visibility flags
                    // below are false whatever was clicked.
                    val isSbpPaymentAvailable = initParams.summary.paymentMethod == PaymentMethodResponse.REFILL
                            || initParams.summary.isLotteryWithdraw

                    // Example: a refill with the add-card item clicked shows the new-card form and
                    // hides the CVV field. A refill with a saved card clicked shows the CVV field. A
                    // lottery withdrawal never shows the CVV field.
                    val addCardChecked = isSbpPaymentAvailable && selectedItem is CardListItem.AddCard
                    // The final REFILL check is what keeps the CVV field hidden for a lottery
                    // withdrawal that is not a refill.
                    val showNewCardInputByCardNumber = isSbpPaymentAvailable && !addCardChecked
                            && (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL)
                    executorContext.dispatchResult(
                        CardsStore2.Action2.CardItemsChanged(
                            items = newState,
                            newCardVisible = addCardChecked,
                            cardCvvVisible = showNewCardInputByCardNumber
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
