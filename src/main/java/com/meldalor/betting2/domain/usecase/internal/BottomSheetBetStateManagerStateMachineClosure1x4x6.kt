/*
 * Handles PlaceFastBet while in ReadyForCoupon by going straight to FastBet, without passing
 * through ReadyForFastBet. The call runs inside the stored definition builder, where transitionTo
 * is available.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4x6(
    private val state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event.PlaceFastBet) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * The event's data is unused. FastBet is built from the resolved ReadyForCoupon state.
     */
    override fun invoke(
        resolvedState: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event.PlaceFastBet
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(state) { resolvedState.transitionTo(IBetStateManager.State.FastBet(resolvedState)) }
}
