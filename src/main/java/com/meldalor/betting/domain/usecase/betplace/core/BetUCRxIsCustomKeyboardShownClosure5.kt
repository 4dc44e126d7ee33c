/*
 * Maps each TerminatePlaceBetProcess event to false, so ending the bet process turns the
 * keyboard-shown flag off.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object BetUCRxIsCustomKeyboardShownClosure5 : Function<InternalBetPlaceUIEvent.TerminatePlaceBetProcess, Boolean> {
    override fun apply(it: InternalBetPlaceUIEvent.TerminatePlaceBetProcess): Boolean = false
}
