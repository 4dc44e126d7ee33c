/*
 * Events from the money edit-text area: an entered amount, which may be null, or a request for the
 * custom keyboard.
 */
package com.meldalor.core.ui.widget.moneyinput.event

import com.meldalor.core.domain.Amount

sealed class MoneyInputEditTextAreaEvent {
    data class AmountInput(val amount: Amount?) : MoneyInputEditTextAreaEvent()
    object ShowCustomKeyboard : MoneyInputEditTextAreaEvent()
}
