/*
 * Picks the state to leave CouponBet for once the bottom sheet has been hidden, using two flags
 * carried by the event. Each target state is built from the current one.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetHiddenFromCouponBet(
    private val stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event.BottomSheetHidden) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    override fun invoke(
        state: IBetStateManager.State.CouponBet,
        event: IBetStateManager.Event.BottomSheetHidden
    ) = with(stateBuilder) {
        // An enabled fast bet wins over the coupon's contents
        when {
            // Example: isFastBetEnabled=true with isCouponEmpty=true still goes to
            // ReadyForFastBet, because this branch is checked first.
            event.isFastBetEnabled -> state.transitionTo(IBetStateManager.State.ReadyForFastBet(state))
            // Reached only with fast bet off, so an empty coupon gives None and a non-empty one
            // gives ReadyForCoupon.
            event.isCouponEmpty -> state.transitionTo(IBetStateManager.State.None(state))
            else -> state.transitionTo(IBetStateManager.State.ReadyForCoupon(state))
        }
    }
}
