/*
 * Builds the state where fast bet is enabled but the sheet is closed. Entering it hides the sheet,
 * sends HideCouponBar(false) and shows the fast-bet indicator. Placing a fast bet opens FastBet,
 * and disabling fast bet falls back according to the coupon's contents.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class ReadyForFastBetStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForFastBet>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForFastBet>): Unit = with(builder) {

        onEnter {
            manager.notifyOnActions(
                listOfNotNull(
                    BetStateAction.HideBottomSheet,
                    BetStateAction.HideCouponBar(false),
                    BetStateAction.ShowFastBetIndicator
                )
            )
        }

        on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java)) {
            transitionTo(IBetStateManager.State.FastBet(this))
        }

        // An empty coupon leads back to None, and a coupon with items leads to ReadyForCoupon.
        // FastBet makes the same split when the sheet is hidden with fast bet disabled.
        on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetDisabled::class.java)) { event ->
            if (event.isCouponEmpty) transitionTo(IBetStateManager.State.None(this))
            else transitionTo(IBetStateManager.State.ReadyForCoupon(this))
        }
    }
}
