/*
 * Handles PlaceFastBet while in ReadyForFastBet by always moving to FastBet, whatever the event
 * carries.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * ## ReadyForFastBet -> Event.PlaceFastBet
 *
 * Moves to the FastBet state.
 */
internal class BottomSheetBetStateManagerStateMachineClosure1x6x2(
    private val builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForFastBet>
): (IBetStateManager.State.ReadyForFastBet, IBetStateManager.Event.PlaceFastBet) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    override fun invoke(state: IBetStateManager.State.ReadyForFastBet, event: IBetStateManager.Event.PlaceFastBet): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(builder) {
            // with(builder) supplies the scope that defines transitionTo. The new FastBet state is
            // built from the current state, and the event's contents are never read.
            state.transitionTo(IBetStateManager.State.FastBet(state))
        }
}
