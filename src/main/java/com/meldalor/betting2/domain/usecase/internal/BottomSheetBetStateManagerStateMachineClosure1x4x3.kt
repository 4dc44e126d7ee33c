/*
 * Handles CouponImported in ReadyForCoupon and moves to CouponBet, the same target the GoToCoupon
 * handler uses. The transition is built in the scope of the stored ReadyForCoupon definition
 * builder.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4x3(
    private val state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event.CouponImported) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * Nothing from the imported event is read here. Only the event's type selects this handler.
     */
    override fun invoke(
        resolvedState: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event.CouponImported
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(state) { resolvedState.transitionTo(IBetStateManager.State.CouponBet(resolvedState)) }
}
