/*
 * Reacts to an item being added to the cart in SingleBet by keeping the machine in SingleBet and
 * emitting only HideBottomSheet, whatever item the event names.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetCouponItemAddedToCart(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.CouponItemAddedToCart) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {


    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.CouponItemAddedToCart
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
        // The action list is this handler's whole output. Editing it changes what the sheet does
        // on add-to-cart, while the state stays SingleBet.
        return with(stateDefinition) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
    }
}
