/*
 * Declares the outgoing edges of the ReadyForCoupon state on a builder passed in by the graph
 * setup. Entering the state runs ReadyForCouponEnterAction with the shared manager, and five event
 * types each lead to a fixed next state. Each target state is created from the current one, which
 * is this inside the lambdas.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class ReadyForCouponStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>) -> Unit {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>) {
        with(stateBuilder) {
            onEnter(ReadyForCouponEnterAction(manager))
            // Opening or importing a coupon both lead to CouponBet, whose enter action expands the
            // sheet.
            on(StateMachine.Matcher.any(IBetStateManager.Event.GoToCoupon::class.java)) { transitionTo(IBetStateManager.State.CouponBet(this)) }
            on(StateMachine.Matcher.any(IBetStateManager.Event.CouponImported::class.java)) { transitionTo(IBetStateManager.State.CouponBet(this)) }
            // Clearing the coupon drops back to None.
            on(StateMachine.Matcher.any(IBetStateManager.Event.CouponCleared::class.java)) { transitionTo(IBetStateManager.State.None(this)) }

            // Enabling fast bet only prepares it, while PlaceFastBet goes straight to FastBet
            // without passing through ReadyForFastBet.
            on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java)) { transitionTo(IBetStateManager.State.ReadyForFastBet(this)) }
            on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java)) { transitionTo(IBetStateManager.State.FastBet(this)) }
        }
    }
}
