/*
 * Filters UpdateStake events and passes only those whose source is not BetInputSource.Manual, so
 * manual stake edits are dropped.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Predicate

internal object BetUCRxIsCustomKeyboardShownClosure2 : Predicate<InternalBetPlaceUIEvent.UpdateStake> {
    override fun test(it: InternalBetPlaceUIEvent.UpdateStake): Boolean = it.source !is BetInputSource.Manual
}
