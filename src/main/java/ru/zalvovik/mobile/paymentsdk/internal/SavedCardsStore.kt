/*
 * Declares the MVIKotlin store contract for the saved-cards payment screen. The UI sends
 * RemoveCardEvent intents into the store. The store exposes State for rendering and emits
 * SavedCardsLabel values as one-shot outputs, such as navigation, opening the SMS-code step, or
 * showing dialogs. Card selection is carried inside cardItems through each item's checked flag,
 * not in a separate field.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal interface SavedCardsStore : Store<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, SavedCardsStore.SavedCardsLabel> {

    sealed class RemoveCardEvent {
        object OnNewCardClicked : RemoveCardEvent()
        data class OnCardItemClicked(val selectedItem: CardListItem) : RemoveCardEvent()
        data class OnExistedCardCvvChanged(val cvv: String) : RemoveCardEvent()
        data class OnRemoveCardClicked(val selectedItem: CardListItem.Card) : RemoveCardEvent()
        data class OnRemoveCardConfirmationApproved(val card: CardListItem.Card) : RemoveCardEvent()
        object OnProcessClicked : RemoveCardEvent()
        object OnCancelClicked : RemoveCardEvent()
        object OnBackClicked : RemoveCardEvent()
    }

    @Parcelize
    data class State(
        val cardItems: List<CardListItem>,
        val existedCardCvv: String,
        @StringRes val existedCardCvvError: Int,
        @StringRes val processButtonText: Int,
        val processButtonEnabled: Boolean,
        val newCardVisible: Boolean,
        val cardCvvVisible: Boolean,
        val loading: Boolean,
        val isProcessViewVisible: Boolean,
        @param:StringRes val processViewTitle: Int
    ) : Parcelable {

        /**
         * Returns the first checked item. It yields null when the list is empty or nothing is
         * checked, and if several items are checked, only the first one counts.
         */
        fun selectedCardItem(): CardListItem? = cardItems.firstOrNull { it.checked }
    }

    /**
     * Labels are emitted once and are not kept in State, so a restored State does not replay
     * navigation or dialogs.
     */
    sealed class SavedCardsLabel {
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : SavedCardsLabel()
        object NavigateToNewCard : SavedCardsLabel()
        data class OpenSmsCode(
            val channel: String,
            val pocketCode: String,
            val phone: String,
            val sendMessageResponse: SendMessageResponse,
            val paymentSummary: PaymentSummary
        ) : SavedCardsLabel()

        data class OpenActions(val paymentSummary: PaymentSummary) : SavedCardsLabel()

        object NavigateBack : SavedCardsLabel()
        object Dismissed : SavedCardsLabel()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : SavedCardsLabel()
        data class ShowRemoveCardConfirmationDialog(val card: CardListItem) : SavedCardsLabel()
    }
}
