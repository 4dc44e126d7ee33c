package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

/**
 * Contract of the new-card form store: the card screen forwards its intents here, renders State
 * inside its own state and turns the labels into its own.
 */
internal interface CardInputContract :
    Store<CardInputContract.CardInputIntent, CardInputContract.State, CardInputContract.CheckoutLabel> {

    sealed class CardInputIntent {
        object OnSaveCardClicked : CardInputIntent()
        object OnSubmitClicked : CardInputIntent()
        object OnCardScanClicked : CardInputIntent()
        object OnRetryClicked : CardInputIntent()
        object OnCloseClicked : CardInputIntent()
        object OnPayClicked : CardInputIntent()
        object OnProcessClicked : CardInputIntent()
        object CheckoutActionReset : CardInputIntent()
        data class OnScanCardResult(val cardNumber: String) : CardInputIntent()
        data class OnSaveCardChecked(val isCardSaved: Boolean) : CardInputIntent()
        data class OnCardNumberChanged(val number: String) : CardInputIntent()
        data class OnCardExpiryDateChanged(val month: String, val year: String) : CardInputIntent()
        data class OnCardCvvChanged(val cvv: String) : CardInputIntent()
        data class OnCardHolderChanged(val holder: String) : CardInputIntent()
    }

    /**
     * Parcelable so the form survives process death inside the card screen's saved state.
     */
    @Parcelize
    data class State(
        val cardNumber: String,
        val bankCode: String,
        val isExpirationDateRequired: Boolean,
        val expiryMonth: String,
        val expiryYear: String,
        val isCvvRequired: Boolean,
        val cvv: String,
        val holder: String,
        val isSaveCardChecked: Boolean,
        val isHolderVisible: Boolean,
        val isSaveCardVisible: Boolean,
        @StringRes val cardNumberError: Int,
        @StringRes val expiryDateError: Int,
        @StringRes val cvvError: Int,
        @StringRes val holderError: Int,
        @StringRes val processButtonText: Int,
        val processButtonEnabled: Boolean,
        val loading: Boolean,
        val isProcessViewVisible: Boolean,
        @StringRes val processViewTitle: Int,
    ) : Parcelable

    sealed class CheckoutLabel {
        object NavigateBack : CheckoutLabel()
        object ShowSuccess : CheckoutLabel()
        object ShowProgress : CheckoutLabel()
        data class OpenActions(val paymentSummary: PaymentSummary) : CheckoutLabel()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : CheckoutLabel()
        data class SystemBackButtonEnableChanged(val enabled: Boolean) : CheckoutLabel()

        /**
         * Carries the whole new card, so the SMS step can finish a withdrawal to a card that was
         * never saved.
         */
        data class OpenSmsCode(
            val channel: String,
            val cardNumber: String,
            val cvv: String?,
            val cardHolderName: String?,
            val expirationMonth: Int?,
            val expirationYear: Int?,
            val phone: String,
            val sendMessageResponse: SendMessageResponse,
            val paymentSummary: PaymentSummary
        ) : CheckoutLabel()
    }
}
