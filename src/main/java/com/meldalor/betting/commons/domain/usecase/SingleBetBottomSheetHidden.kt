/*
 * Handles BottomSheetHidden while in SingleBet by choosing the next state from two flags on the
 * event. Each target state is built with the current SingleBet, which ReadyForCouponEnterAction
 * later reads as prevState.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetBottomSheetHidden(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.BottomSheetHidden) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    override fun invoke(
        state: IBetStateManager.State.SingleBet, event: IBetStateManager.Event.BottomSheetHidden
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
        // Fast bet takes priority over an empty coupon: with isFastBetEnabled and isCouponEmpty
        // both true, the result is ReadyForFastBet. ReadyForCoupon is reached only when both flags
        // are false.
        return if (event.isFastBetEnabled) {
            with(stateDefinition) { state.transitionTo(IBetStateManager.State.ReadyForFastBet(state)) }
        } else if (event.isCouponEmpty) {
            with(stateDefinition) { state.transitionTo(IBetStateManager.State.None(state)) }
        } else {
            with(stateDefinition) { state.transitionTo(IBetStateManager.State.ReadyForCoupon(state)) }
        }
    }
}
