/*
 * Maps each UpdateStake event that reaches it to false, which turns the keyboard-shown flag off.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object BetUCRxIsCustomKeyboardShownClosure3 : Function<InternalBetPlaceUIEvent.UpdateStake, Boolean> {
    override fun apply(it: InternalBetPlaceUIEvent.UpdateStake): Boolean = false
}
