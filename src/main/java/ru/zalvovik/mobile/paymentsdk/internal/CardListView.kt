/*
 * Declares the MVI view contract for a card list screen. The view renders a Model holding the card
 * items, the CVV typed for an existing card and its error. It sends a CardListIntent for each user
 * action. Removing a card takes two intents: OnRemoveCardClicked, then
 * OnRemoveCardConfirmationApproved.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.parcelize.Parcelize

internal interface CardListView : MviView<CardListView.Model, CardListView.CardListIntent> {

    fun showCard(card: CardListItem.Card)

    @Parcelize
    data class Model(
        val cardItems: List<CardListItem>,
        val existedCardCvv: String,
        val existedCardCvvError: Int,
    ) : Parcelable

    sealed class CardListIntent {
        data class OnCardClicked(val item: CardListItem) : CardListIntent()
        data class OnRemoveCardClicked(val item: CardListItem.Card): CardListIntent()
        data class OnRemoveCardConfirmationApproved(val card: CardListItem.Card): CardListIntent()
        data class OnExistedCardCvvChanged(val cvv: String) : CardListIntent()
        object OnAddNewCardClicked : CardListIntent()
        object OnConfirmClicked : CardListIntent()
        object OnDismissClicked : CardListIntent()
    }
}
