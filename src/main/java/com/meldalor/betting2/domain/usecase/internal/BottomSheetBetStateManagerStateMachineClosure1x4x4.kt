/*
 * Handles CouponCleared while in ReadyForCoupon by returning the machine to None. transitionTo is
 * reached through the stored definition builder, which is why the call sits inside `with(state)`.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4x4(
    private val state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event.CouponCleared) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * The cleared event carries nothing used here. None receives the resolved ReadyForCoupon state
     * as its argument.
     */
    override fun invoke(
        resolvedState: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event.CouponCleared
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(state) { resolvedState.transitionTo(IBetStateManager.State.None(resolvedState)) }
}
