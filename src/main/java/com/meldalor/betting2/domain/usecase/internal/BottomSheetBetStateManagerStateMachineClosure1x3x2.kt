/*
 * Handles a coupon item being deselected while in SingleBet: the machine keeps its current state
 * and only reports an action to hide the bottom sheet.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine
import kotlin.collections.listOf

internal class BottomSheetBetStateManagerStateMachineClosure1x3x2(
        private val builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.CouponItemDeselected) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    override fun invoke(state: IBetStateManager.State.SingleBet, event: IBetStateManager.Event.CouponItemDeselected): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
        return with(builder) {
            // dontTransition is called on the SingleBet state itself, which leaves the machine in
            // that state and passes a single HideBottomSheet action as the result.
            state.dontTransition(
                    listOf(
                            BetStateAction.HideBottomSheet
                    )
            )
        }
    }
}
