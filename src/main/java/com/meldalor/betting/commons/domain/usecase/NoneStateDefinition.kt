/*
 * Builds the None state of the bet state machine. It attaches an enter action that reports to the
 * bottom sheet manager, then binds event types to handler objects. Each handler gets this same
 * builder so it can produce transitions out of None. The handlers cover item selection, adding to
 * cart, enabling and placing a fast bet, and coupon import.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class NoneStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.None>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.None>) {
        state.onEnter(NoneEnterAction(manager))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemSelected::class.java), NoneCouponItemSelected(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemAddedToCart::class.java), NoneCouponItemAddedToCart(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java), NoneFastBetEnabledFirst(state))
        // This is the second handler bound to FastBetEnabled. StateMachine decides which of the
        // pair runs, so keep the two registrations together and in this order.
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java), NoneFastBetEnabledSecond(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java), NonePlaceFastBet(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponImported::class.java), NoneCouponImported(state))
    }

}
