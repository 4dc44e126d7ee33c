/*
 * Handles the acknowledgement of a successful bet result while the coupon bet is open: the machine
 * stays in CouponBet and emits only HideBottomSheet. BottomSheetHiddenFromCouponBet then picks the
 * next state.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BetSuccessAcknowledgedFromCouponBet(
    private val stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event.BetSuccessfulResultAcknowledged) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * dontTransition keeps the current state and returns the given action list as the transition's
     * payload.
     */
    override fun invoke(
        state: IBetStateManager.State.CouponBet,
        event: IBetStateManager.Event.BetSuccessfulResultAcknowledged
    ) = with(stateBuilder) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
}
