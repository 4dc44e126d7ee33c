/*
 * Builds the coupon-bet state of the bet state machine. Entering it runs a CouponBetEnterAction
 * bound to the manager. Five event types go to separate handler objects built from this same
 * builder, and a fast-bet placement is handled inline.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class CouponBetStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>): Unit = with(builder) {

        onEnter(CouponBetEnterAction(manager))

        // The handler objects receive the builder, not the manager; only the enter action is bound
        // to the manager here.
        on(StateMachine.Matcher.any(IBetStateManager.Event.BottomSheetHidden::class.java), BottomSheetHiddenFromCouponBet(builder))

        on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemAddedToCart::class.java), CouponItemAddedFromCouponBet(builder))

        on(StateMachine.Matcher.any(IBetStateManager.Event.CouponCleared::class.java), CouponClearedFromCouponBet(builder))

        on(StateMachine.Matcher.any(IBetStateManager.Event.BetSuccessfulResultAcknowledged::class.java), BetSuccessAcknowledgedFromCouponBet(builder))

        on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java), FastBetEnabledFromCouponBet(builder))

        // Placing a fast bet leaves the coupon state directly for FastBet, whose enter step
        // expands the bottom sheet.
        on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java)) {
            transitionTo(IBetStateManager.State.FastBet(this))
        }
    }
}
