/*
 * Maps each ShowCustomKeyboard event to true, so that event turns the keyboard-shown flag on.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object BetUCRxIsCustomKeyboardShownClosure : Function<InternalBetPlaceUIEvent.ShowCustomKeyboard, Boolean> {
    override fun apply(it: InternalBetPlaceUIEvent.ShowCustomKeyboard): Boolean = true
}
