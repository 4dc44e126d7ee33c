/*
 * Maps each SelectBonusBet event to false, so selecting a bonus bet turns the keyboard-shown flag
 * off.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object BetUCRxIsCustomKeyboardShownClosure4 : Function<InternalBetPlaceUIEvent.SelectBonusBet, Boolean> {
    override fun apply(it: InternalBetPlaceUIEvent.SelectBonusBet): Boolean = false
}
