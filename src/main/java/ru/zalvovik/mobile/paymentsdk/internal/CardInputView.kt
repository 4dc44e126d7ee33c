package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.parcelize.Parcelize

/**
 * The new card form of the card screen: it renders [CardInputModel] and sends [CardInputEvent].
 */
internal interface CardInputView : MviView<CardInputView.CardInputModel, CardInputView.CardInputEvent> {

    /**
     * Puts a card number into the form, as the card scanner returned it.
     */
    fun showMessage(cardNumber: String)

    /**
     * Parcelable so the model can be saved and restored with the card screen's view state.
     */
    @Parcelize
    data class CardInputModel(
        val cardNumber: String,
        val bankCode: String,
        val cardExpiryVisible: Boolean,
        val cardExpiryMonth: String,
        val cardExpiryYear: String,
        val cardCvvVisible: Boolean,
        val cardCvv: String,
        val cardHolder: String,
        val cardHolderVisible: Boolean,
        val remember: Boolean,
        val allowRememberCard: Boolean,
        val cardNumberError: Int,
        val cardExpiryDateError: Int,
        val cardCvvError: Int,
        val cardHolderError: Int,
    ) : Parcelable

    sealed class CardInputEvent {
        object OnCardClicked : CardInputEvent()
        object OnLegalInfoClicked : CardInputEvent()
        object OnConfirmClicked : CardInputEvent()
        object OnCancelClicked : CardInputEvent()
        object OnScanCardRequested : CardInputEvent()
        object OnBackClicked : CardInputEvent()
        object OnPayClicked : CardInputEvent()
        data class OnCardNumberChanged(val cardNumber: String) : CardInputEvent()
        data class OnCardExpiryDateChanged(val month: String, val year: String) : CardInputEvent()
        data class OnCardCvvChanged(val cvv: String) : CardInputEvent()
        data class OnCardHolderChanged(val holder: String) : CardInputEvent()
        data class OnSaveCardChecked(val checked: Boolean) : CardInputEvent()
        data class OnScanCardResult(val cardNumber: String) : CardInputEvent()
    }
}
