/*
 * Rx mapping function that turns a stake-update UI event into monetary stake data by copying its
 * stake and input source directly.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateOngoingStakeDataObservableClosure : Function<InternalBetPlaceUIEvent.UpdateStake, StakeData.Monetary> {
    override fun apply(uiStakeEvent: InternalBetPlaceUIEvent.UpdateStake): StakeData.Monetary {
        return StakeData.Monetary(
            stake = uiStakeEvent.stake,
            source = uiStakeEvent.source
        )
    }
}
