/*
 * Reduces card-list actions into a new saved-cards state, and most actions replace only the fields
 * they carry through copy. Removing a card is the only case that derives values: it drops matching
 * items, checks the first remaining item when none is checked, empties the list when only the
 * add-card entry is left, and then recomputes the button and visibility flags from the result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import okhttp3.internal.toImmutableList
import ru.zalvovik.mobile.paymentsdk.R

internal object PaymentStateReducer2 : Reducer<SavedCardsStore.State, CardsStore2.Action2> {

    override fun SavedCardsStore.State.reduce(result: CardsStore2.Action2): SavedCardsStore.State {
        return when(result) {
            is CardsStore2.Action2.Idle -> copy(existedCardCvv = "")

            is CardsStore2.Action2.LoadingChanged -> copy(
                processButtonText = result.processText,
                loading = result.loading
            )

            is CardsStore2.Action2.CardItemsChanged -> {
                copy(
                    cardItems = result.items,
                    newCardVisible = result.newCardVisible,
                    cardCvvVisible = result.cardCvvVisible
                )
            }

            is CardsStore2.Action2.ExistedCardCvvChanged -> {
                copy(
                    existedCardCvv = result.cvv,
                    existedCardCvvError = R.string.cp_empty,
                    processButtonEnabled = result.processButtonEnable
                )
            }

            is CardsStore2.Action2.ExistedCardCvvError -> copy(existedCardCvvError = result.errorId)

            is CardsStore2.Action2.ProcessViewVisibilityChanged -> {
                copy(
                    isProcessViewVisible = result.isProcessViewVisible,
                    processViewTitle = result.processViewTitle
                )
            }

            is CardsStore2.Action2.CardItemRemoved -> {
                // Example: removing A from [Card A checked, Card B, AddCard] leaves [B, AddCard],
                // where nothing is checked and more than the add-card entry remains, so B becomes
                // checked. Removing A from [Card A checked, AddCard] leaves [AddCard], which stays
                // unchecked and is then filtered to an empty list, so newCardVisible becomes true.
                val remainingItems = cardItems.filterNot { it.isSameItem(result.card) }
                val updatedItems = remainingItems.takeIf { it.isNotEmpty() }
                    ?.applyNewDefaultItemSelected(remainingItems)
                    ?.filterDefaultCardItem()
                    .orEmpty()
                // The process button stays enabled only if it already was and some item is still
                // checked; the CVV field stays visible only if it already was and the first
                // checked item is a saved card.
                copy(
                    cardItems = updatedItems,
                    processButtonEnabled = processButtonEnabled && updatedItems.any { it.checked },
                    newCardVisible = updatedItems.isEmpty(),
                    cardCvvVisible = cardCvvVisible && updatedItems.firstOrNull { it.checked } is CardListItem.Card,
                )
            }
        }
    }

    private fun List<CardListItem>.applyNewDefaultItemSelected(
        remainingItems: List<CardListItem>
    ): List<CardListItem> {
        val isAnyChecked = remainingItems.any { it.checked }
        val isOnlyAddCardButtonLeft = remainingItems.size == 1 &&
                remainingItems.first() is CardListItem.AddCard

        return when {
            // Only index 0 is replaced, so the first remaining item becomes the default; at its
            // call site the receiver and remainingItems are the same list.
            !isAnyChecked && !isOnlyAddCardButtonLeft -> {
                remainingItems.toMutableList()
                    .apply { set(0, first().withChecked(checked = true)) }
                    .toImmutableList()
            }
            else -> remainingItems
        }
    }

    private fun List<CardListItem>.filterDefaultCardItem(): List<CardListItem> {
        return when {
            size == 1 && first() is CardListItem.AddCard -> emptyList()
            else -> this
        }
    }
}
