/*
 * Key presses from the custom money keyboard: a number, backspace, or the decimal separator.
 */
package com.meldalor.core.ui.widget.moneyinput.event

sealed class MoneyInputKeyboardUiEvent {
    data class Number(val number: Int) : MoneyInputKeyboardUiEvent()
    object Backspace : MoneyInputKeyboardUiEvent()
    object Separator : MoneyInputKeyboardUiEvent()
}
