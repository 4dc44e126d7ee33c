package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.zalvovik.mobile.paymentsdk.R

/** Объект редюсер с логикой изменения состояния PaymentState*/
internal object PaymentStateReducer : Reducer<PaymentState, PaymentAction> {
    /**
     * Each action maps to a new copy of the state, and any field it does not name keeps its value.
     */
    override fun PaymentState.reduce(result: PaymentAction): PaymentState =
        when (result) {
            is PaymentAction.CardNumberChanged -> copy(
                cardNumber = result.value,
                cardNumberError = result.error,
                isFormValid = result.isFormValid,
            )
            is PaymentAction.CardExpiryDateChanged -> copy(
                expiryDate = result.value,
                formattedExpiryDate = result.formattedValue,
                expiryDateError = result.error,
                isFormValid = result.isFormValid,
            )
            is PaymentAction.CardCvvChanged -> copy(
                cvv = result.value,
                cvvError = R.string.cp_empty,
                isFormValid = result.isFormValid,
            )
            is PaymentAction.CardHolderChanged -> copy(
                cardHolder = result.value,
                cardHolderError = R.string.cp_empty,
                isFormValid = result.isFormValid,
            )
            is PaymentAction.SaveCardChecked -> copy(
                isSaveCardChecked = result.value
            )
            is PaymentAction.CardHolderError -> copy(cardNumberError = result.value)
            is PaymentAction.CardExpiryDateError -> copy(expiryDateError = result.value)
            is PaymentAction.CardCvvError -> copy(cvvError = result.value)
            is PaymentAction.CardNumberError -> copy(cardHolderError = result.value)
            is PaymentAction.UpdateCardInfo -> copy(cardNumber = result.value, cardNumberError = result.error)
            is PaymentAction.LoadingChanged -> copy(cardInfoError = 0, isLoading = false)
            is PaymentAction.BankCodeChanged -> copy(bankCode = result.bankCode)
            is PaymentAction.ProcessViewVisibilityChanged -> copy(showChallengeView = result.value, acsParams = result.error)
            is PaymentAction.NoOpAction -> copy(
                cardNumber = "",
                bankCode = "",
                expiryDate = "",
                formattedExpiryDate = "",
                cvv = "",
                cardHolder = "",
            )
        }
}
