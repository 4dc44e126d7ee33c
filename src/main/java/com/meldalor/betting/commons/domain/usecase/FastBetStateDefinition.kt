/*
 * Builds the fast-bet state, in which the bottom sheet is open. Entering it expands the sheet,
 * sends HideCouponBar(false) and hides the fast-bet indicator. Disabling fast bet or acknowledging
 * a successful bet only asks for the sheet to be hidden. The state is left only when
 * BottomSheetHidden arrives, and that event's flags choose the next state.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class FastBetStateDefinition(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.FastBet>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.FastBet>): Unit = with(builder) {

        onEnter {
            manager.notifyOnActions(
                listOfNotNull(
                    BetStateAction.ExpandBottomSheet,
                    BetStateAction.HideCouponBar(false),
                    BetStateAction.HideFastBetIndicator
                )
            )
        }

        on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetDisabled::class.java)) {
            // Stays in FastBet and only asks for the sheet to close; the BottomSheetHidden handler
            // below then performs the transition.
            dontTransition(listOf(BetStateAction.HideBottomSheet))
        }

        on(StateMachine.Matcher.any(IBetStateManager.Event.BetSuccessfulResultAcknowledged::class.java)) {
            dontTransition(listOf(BetStateAction.HideBottomSheet))
        }

        // Fast bet takes priority over the coupon. When it is enabled, the next state is
        // ReadyForFastBet whatever the coupon holds. When it is disabled, an empty coupon leads to
        // None and a non-empty one to ReadyForCoupon.
        on(StateMachine.Matcher.any(IBetStateManager.Event.BottomSheetHidden::class.java)) { event ->
            if (event.isFastBetEnabled) transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            else {
                if (event.isCouponEmpty) transitionTo(IBetStateManager.State.None(this))
                else transitionTo(IBetStateManager.State.ReadyForCoupon(this))
            }
        }

        // A repeated fast-bet request while the sheet is open keeps the state and only expands the
        // sheet again.
        on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java)) {
            dontTransition(listOf(BetStateAction.ExpandBottomSheet))
        }
    }
}
