/*
 * Moves from SingleBet to ReadyForFastBet whenever fast bet is enabled, passing the current
 * SingleBet as the new state's argument. Unlike the BottomSheetHidden handler, it checks no event
 * flags.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetFastBetEnabled(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.FastBetEnabled) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    /**
     * transitionTo is called inside with(stateDefinition), the builder supplied by
     * SingleBetStateDefinition.
     */
    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.FastBetEnabled
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(stateDefinition) { state.transitionTo(IBetStateManager.State.ReadyForFastBet(state)) }
}
