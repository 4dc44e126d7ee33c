/*
 * Declares the MVIKotlin store contract for a card payment screen. Views send Intent2 values, and
 * the store exposes one State snapshot for rendering. It emits Label values as one-off events such
 * as navigation, dialogs and keyboard hiding. The card-input and saved-cards components are folded
 * in through intents that carry their states and labels, and their states are embedded in this
 * State. No logic lives here; implementations decide how intents map to state and labels.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal interface CardStore : Store<CardStore.Intent2, CardStore.State, CardStore.Label> {

    @Parcelize
    data class State(
        val navIcon: Int,
        val title: Int,
        val paymentInfo: PaymentInfoViewState,
        val savedCards: SavedCardsStore.State,
        val masterpassEnabled: Boolean,
        val showMasterpassLogo: Boolean,
        val offerUrl: String?,
        val showSecurityInfo: Boolean,
        val newCardVisible: Boolean,
        val cardCvvVisible: Boolean,
        val newCard: CardInputContract.State,
        val hasAnnouncements: Boolean,
        val processButtonEnabled: Boolean,
        val isPaymentButtonPinned: Boolean,
        val processButtonText: Int,
        val loading: Boolean,
        val isProcessViewVisible: Boolean,
        val processViewTitle: Int
    ) : Parcelable

    /**
     * One-shot events for the view rather than lasting state, so unlike State they are not part of
     * what gets parcelled and restored.
     */
    sealed class Label {
        data class OpenOfferConditions(val offerUrl: String) : Label()
        object CloseScreen : Label()
        object OpenCardScanner : Label()
        object OpenPaymentResult : Label()
        object OpenMasterpass : Label()
        data class OpenActions(val paymentSummary: PaymentSummary) : Label()
        data class OpenAnnouncement(val announcement: String) : Label()
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : Label()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()
        data class ShowRemoveCardConfirmationDialog(val card: CardListItem) : Label()
        /**
         * Carries the raw data of a card that is not saved yet; cvv, holder name and expiry are
         * nullable, unlike the saved-card variant below, which identifies the card only by
         * pocketCode.
         */
        data class OpenSmsCodeForNewCardWithdrawal(
            val channel: String,
            val cardNumber: String,
            val cvv: String?,
            val cardHolderName: String?,
            val expirationMonth: Int?,
            val expirationYear: Int?,
            val phone: String,
            val sendMessageResponse: SendMessageResponse,
            val paymentSummary: PaymentSummary
        ) : Label()
        data class OpenSmsCodeForSavedCardWithdrawal(
            val channel: String,
            val pocketCode: String,
            val phone: String,
            val sendMessageResponse: SendMessageResponse,
            val paymentSummary: PaymentSummary
        ) : Label()
        object HideKeyboard : Label()
        object ShowInsufficientFundsDialog : Label()
        object FinishScreen : Label()
    }

    /**
     * Everything the store can react to: user actions, the OnResumed lifecycle event and input
     * changes passed as raw strings, for example expiry month and year as text even though the
     * new-card SMS label expects nullable Ints.
     */
    sealed class Intent2 {
        object OnBackClicked : Intent2()
        object OnPayClicked : Intent2()
        object OnAddCardClicked : Intent2()
        object OnNewCardClicked : Intent2()
        object OnSavedCardsClicked : Intent2()
        object OnCloseClicked : Intent2()
        object OnOfferClicked : Intent2()
        object OnScanCardClicked : Intent2()
        object OnProcessClicked : Intent2()
        object OnRetryClicked : Intent2()
        object OnCancelClicked : Intent2()
        object OnConfirmClicked : Intent2()
        object OnResumed : Intent2()
        data class OnScanCardResult(val cardNumber: String) : Intent2()
        data class OnSaveCardChecked(val checked: Boolean) : Intent2()
        data class OnCardNumberChanged(val number: String) : Intent2()
        data class OnCardExpiryDateChanged(val month: String, val year: String) : Intent2()
        data class OnCardCvvChanged(val cvv: String) : Intent2()
        data class OnCardHolderChanged(val holder: String) : Intent2()
        data class OnCardItemClicked(val item: CardListItem) : Intent2()
        data class OnRemoveCardClicked(val item: CardListItem.Card) : Intent2()
        data class OnExistedCardCvvChanged(val cvv: String) : Intent2()
        data class OnRemoveCardConfirmationApproved(val card: CardListItem.Card) : Intent2()
        /**
         * These four wrap the output of the card-input and saved-cards components so that it
         * reaches this store as ordinary intents.
         */
        data class UpdateNewCardState(val newCardState: CardInputContract.State) : Intent2()
        data class UpdateSavedCardState(val savedCardsState: SavedCardsStore.State) : Intent2()
        data class ProcessNewCardLabel(val label: CardInputContract.CheckoutLabel) : Intent2()
        data class ProcessSavedCardsLabel(val label: SavedCardsStore.SavedCardsLabel) : Intent2()
    }
}
