/*
 * Handles CouponImported in SingleBet without changing state. The event's contents are ignored,
 * and the result is a dontTransition carrying a single HideBottomSheet action.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetCouponImported(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.CouponImported) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {


    /**
     * with(stateDefinition) brings the builder's dontTransition into scope for the state receiver.
     * The builder is the one SingleBetStateDefinition passes in.
     */
    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.CouponImported
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(stateDefinition) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
}
