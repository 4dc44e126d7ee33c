/*
 * Handles GoToCoupon while the machine is in ReadyForCoupon by moving to CouponBet. The stored
 * definition builder is opened with `with` because transitionTo is called in that builder's scope.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4x2(
    private val state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event.GoToCoupon) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * The event is not read, and CouponBet is built from the resolved ReadyForCoupon instance.
     */
    override fun invoke(
        resolvedState: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event.GoToCoupon
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(state) { resolvedState.transitionTo(IBetStateManager.State.CouponBet(resolvedState)) }
}
