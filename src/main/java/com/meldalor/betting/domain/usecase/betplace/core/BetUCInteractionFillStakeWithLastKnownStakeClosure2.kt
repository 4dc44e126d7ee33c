/*
 * Sends the given stake into the use case's internal UI event relay as a manual stake input event.
 * None is turned into a null stake, so even an empty cache read still emits an update event.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.core.domain.Amount
import com.gojuno.koptional.Optional

import io.reactivex.functions.Consumer

internal class BetUCInteractionFillStakeWithLastKnownStakeClosure2(
    private val interaction: BetUC.Interaction
) : Consumer<Optional<Amount>> {
    override fun accept(stakeInput: Optional<Amount>) {
        interaction
            .betUc
            .rxInternalUiEvent.accept(
                InternalBetPlaceUIEvent.UpdateStake.ManualStakeInput(
                    stake = stakeInput.toNullable()
                )
            )
    }
}
