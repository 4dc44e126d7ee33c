/*
 * Reacts to an item being added to the cart while the coupon bet is open by staying in CouponBet
 * and asking for the bottom sheet to be hidden.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class CouponItemAddedFromCouponBet(
    private val stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event.CouponItemAddedToCart) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * Leaving CouponBet is left to the BottomSheetHidden handler, which chooses the next state
     * from that event's flags.
     */
    override fun invoke(
        state: IBetStateManager.State.CouponBet,
        event: IBetStateManager.Event.CouponItemAddedToCart
    ) = with(stateBuilder) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
}
