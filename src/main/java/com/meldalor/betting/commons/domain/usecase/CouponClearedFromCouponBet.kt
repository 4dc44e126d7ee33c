/*
 * Moves from CouponBet to None when the coupon is cleared, passing no action list.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class CouponClearedFromCouponBet(
    private val stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event.CouponCleared) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * Unlike the acknowledgement and item-added handlers, this one leaves CouponBet at once
     * instead of waiting for the sheet to report that it is hidden.
     */
    override fun invoke(
        state: IBetStateManager.State.CouponBet,
        event: IBetStateManager.Event.CouponCleared
    ) = with(stateBuilder) { state.transitionTo(IBetStateManager.State.None(state)) }
}
