/*
 * Extracts the input source from a UI stake update event, unlike the manual-stake mapping, which
 * always sets Manual and ignores this field.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object SuperexpressBetUcRxUtilCreateStakeSourceObservableClosure : Function<InternalBetPlaceUIEvent.UpdateStake, BetInputSource> {
    override fun apply(uiStakeEvent: InternalBetPlaceUIEvent.UpdateStake): BetInputSource {
        return uiStakeEvent.source
    }
}
