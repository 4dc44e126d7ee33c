/*
 * Maps money-input area events one to one onto bet-place UI events: an entered amount becomes a
 * manual stake update carrying that same amount, and a keyboard request becomes
 * ShowCustomKeyboard. As an RxJava Function, it can be passed to operators such as map.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputEditTextAreaEvent

import io.reactivex.functions.Function

internal object BetInputManualWidgetRxUiEventsClosure: Function<MoneyInputEditTextAreaEvent, InternalBetPlaceUIEvent> {

    override fun apply(event: MoneyInputEditTextAreaEvent): InternalBetPlaceUIEvent {
        return when (event) {
            is MoneyInputEditTextAreaEvent.AmountInput -> InternalBetPlaceUIEvent.UpdateStake.ManualStakeInput(event.amount)
            is MoneyInputEditTextAreaEvent.ShowCustomKeyboard -> InternalBetPlaceUIEvent.ShowCustomKeyboard
        }
    }
}
