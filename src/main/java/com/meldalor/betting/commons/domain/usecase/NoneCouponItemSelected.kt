package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * From None, CouponItemSelected moves to SingleBet.
 */
class NoneCouponItemSelected(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.None>
) : (IBetStateManager.State.None, IBetStateManager.Event.CouponItemSelected) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    override fun invoke(
        state: IBetStateManager.State.None,
        event: IBetStateManager.Event.CouponItemSelected
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(stateDefinition) { state.transitionTo(IBetStateManager.State.SingleBet(state)) }
}
