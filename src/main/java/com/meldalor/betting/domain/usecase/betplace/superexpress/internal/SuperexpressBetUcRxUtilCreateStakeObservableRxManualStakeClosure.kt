/*
 * Converts a UI stake update event into a monetary stake that carries the event's stake amount.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object SuperexpressBetUcRxUtilCreateStakeObservableRxManualStakeClosure : Function<InternalBetPlaceUIEvent.UpdateStake, StakeData.Monetary> {
    override fun apply(uiStakeEvent: InternalBetPlaceUIEvent.UpdateStake): StakeData.Monetary {
        // The source here is always Manual, whatever source the event carries. The event's own
        // source is read only by the stake-source mapping.
        return StakeData.Monetary(uiStakeEvent.stake, BetInputSource.Manual)
    }
}
