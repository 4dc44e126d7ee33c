/*
 * Turns a PlaceFastBet event in SingleBet into a move to the FastBet state, built from the current
 * SingleBet. The event itself is not inspected.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetPlaceFastBet(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.PlaceFastBet) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    /**
     * Always transitions: there is no guard, so any PlaceFastBet that reaches SingleBet leaves it.
     */
    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.PlaceFastBet
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(stateDefinition) { state.transitionTo(IBetStateManager.State.FastBet(state)) }
}
