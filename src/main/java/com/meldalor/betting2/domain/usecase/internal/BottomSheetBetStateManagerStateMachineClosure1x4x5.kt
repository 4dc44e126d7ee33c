/*
 * Handles FastBetEnabled in ReadyForCoupon by moving to ReadyForFastBet. This matches what
 * SingleBet does for the same event. The transition is created in the scope of the stored
 * ReadyForCoupon definition builder.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4x5(
    private val state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event.FastBetEnabled) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * The event is ignored, and ReadyForFastBet wraps the resolved ReadyForCoupon instance.
     */
    override fun invoke(
        resolvedState: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event.FastBetEnabled
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(state) { resolvedState.transitionTo(IBetStateManager.State.ReadyForFastBet(resolvedState)) }
}
