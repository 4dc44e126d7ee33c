/*
 * Wires the SingleBet state of the bet state machine: an enter action reports to the bottom sheet
 * manager, and seven event types are bound to handler objects. Each handler receives this same
 * builder so it can call transitionTo or dontTransition. Four handlers keep SingleBet and ask to
 * hide the sheet. The other three leave it for None, ReadyForCoupon, ReadyForFastBet or FastBet.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>) {
        state.onEnter(SingleBetEnterAction(manager))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemDeselected::class.java), SingleBetCouponItemDeselected(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemAddedToCart::class.java), SingleBetCouponItemAddedToCart(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.CouponImported::class.java), SingleBetCouponImported(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.BetSuccessfulResultAcknowledged::class.java), SingleBetResultAcknowledged(state))
        // This is the only handler here with branches; SingleBetBottomSheetHidden holds the order
        // of its checks.
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.BottomSheetHidden::class.java), SingleBetBottomSheetHidden(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java), SingleBetFastBetEnabled(state))
        state.on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java), SingleBetPlaceFastBet(state))
    }


}
