/*
 * Handles deselection of a coupon item in SingleBet: the state is kept, and the result asks only
 * for the bottom sheet to be hidden. The event's fields are not read.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetCouponItemDeselected(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.CouponItemDeselected) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.CouponItemDeselected
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
        // To move to another state instead of staying, return transitionTo from inside the same
        // with block.
        return with(stateDefinition) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
    }
}
