/*
 * Builds each new immutable CardInputContract.State by copying the current one and changing only
 * the fields that the card-input action result carries.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.zalvovik.mobile.paymentsdk.R

/** Объект редюсер с логикой изменения состояния CardInputContract.State*/
internal object PaymentStateReducer : Reducer<CardInputContract.State, CardsStoreFactory.CardInputActionResult> {
    /**
     * Results for an edited field also set processButtonEnabled from validCard. Number and expiry
     * changes take their error from the result, while CVV and holder changes reset theirs to
     * R.string.cp_empty. Error-only results replace a single error field. Idle blanks the six text
     * fields but keeps the errors, loading, the save flag and the button state. Example:
     * CardCvvChanged with cvv "123" and validCard true gives cvv "123", cvvError cp_empty and
     * processButtonEnabled true, with every other field unchanged.
     */
    override fun CardInputContract.State.reduce(result: CardsStoreFactory.CardInputActionResult): CardInputContract.State =
        when (result) {
            is CardsStoreFactory.CardInputActionResult.CardNumberChanged -> copy(
                cardNumber = result.cardNumber,
                cardNumberError = result.cardNumberError,
                processButtonEnabled = result.validCard,
            )
            is CardsStoreFactory.CardInputActionResult.CardExpiryDateChanged -> copy(
                expiryMonth = result.month,
                expiryYear = result.year,
                expiryDateError = result.error,
                processButtonEnabled = result.validCard,
            )
            is CardsStoreFactory.CardInputActionResult.CardCvvChanged -> copy(
                cvv = result.cvv,
                cvvError = R.string.cp_empty,
                processButtonEnabled = result.validCard,
            )
            is CardsStoreFactory.CardInputActionResult.CardHolderChanged -> copy(
                holder = result.name,
                holderError = R.string.cp_empty,
                processButtonEnabled = result.validCard,
            )
            is CardsStoreFactory.CardInputActionResult.SaveCardChecked -> copy(
                isSaveCardChecked = result.checked
            )
            is CardsStoreFactory.CardInputActionResult.CardHolderError -> copy(holderError = result.errorId)
            is CardsStoreFactory.CardInputActionResult.CardExpiryDateError -> copy(expiryDateError = result.errorId)
            is CardsStoreFactory.CardInputActionResult.CardCvvError -> copy(cvvError = result.errorId)
            is CardsStoreFactory.CardInputActionResult.CardNumberError -> copy(cardNumberError = result.errorId)
            is CardsStoreFactory.CardInputActionResult.UpdateCardInfo -> copy(cardNumber = result.cardNumber, cardNumberError = result.cardNumberError)
            is CardsStoreFactory.CardInputActionResult.LoadingChanged -> copy(loading = result.loading)
            is CardsStoreFactory.CardInputActionResult.BankCodeChanged -> copy(bankCode = result.bankCode)
            is CardsStoreFactory.CardInputActionResult.ProcessViewVisibilityChanged -> copy(
                isProcessViewVisible = result.isProcessViewVisible,
                processViewTitle = result.processViewTitle,
            )
            is CardsStoreFactory.CardInputActionResult.Idle -> copy(
                cardNumber = "",
                bankCode = "",
                expiryMonth = "",
                expiryYear = "",
                cvv = "",
                holder = "",
            )
        }
}
