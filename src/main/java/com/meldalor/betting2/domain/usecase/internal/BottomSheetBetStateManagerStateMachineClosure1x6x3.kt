/*
 * Handles FastBetDisabled while in ReadyForFastBet, choosing the next state from the event's
 * coupon flag alone.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * ## ReadyForFastBet -> Event.FastBetDisabled
 *
 * Moves to None when the coupon is empty, otherwise back to ReadyForCoupon.
 */
internal class BottomSheetBetStateManagerStateMachineClosure1x6x3(
    private val builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForFastBet>
): (IBetStateManager.State.ReadyForFastBet, IBetStateManager.Event.FastBetDisabled) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    override fun invoke(state: IBetStateManager.State.ReadyForFastBet, event: IBetStateManager.Event.FastBetDisabled): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(builder) {
            // If isCouponEmpty is true the target is None, and if false it is ReadyForCoupon. Both
            // targets are built from the current state, and no actions are passed to transitionTo
            // here.
            if (event.isCouponEmpty)
                state.transitionTo(IBetStateManager.State.None(state))
            else
                state.transitionTo(IBetStateManager.State.ReadyForCoupon(state))
        }
}
