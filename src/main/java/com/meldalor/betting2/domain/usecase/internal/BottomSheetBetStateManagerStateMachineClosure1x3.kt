/*
 * Defines how the SingleBet state behaves in the bet state machine. On entry it asks the manager
 * to emit actions that expand the bottom sheet, show the coupon bar and hide the fast bet
 * indicator. Cart, import and acknowledged-result events keep the state and only request hiding
 * the sheet. BottomSheetHidden picks the next state from the event's flags. Fast bet events move
 * into the fast bet states.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x3(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>) {
        with(builder) {
            onEnter {
                manager.notifyOnActions(listOf(
                    BetStateAction.ExpandBottomSheet,
                    BetStateAction.HideCouponBar(false),
                    BetStateAction.HideFastBetIndicator
                ))
            }

            // Deselection is handed to a separate handler that receives this builder, so its
            // transitions run in the SingleBet definition's scope.
            on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemDeselected::class.java), BottomSheetBetStateManagerStateMachineClosure1x3x2(builder))

            // Each of these three handlers stays in SingleBet and only emits HideBottomSheet;
            // leaving SingleBet is handled by the BottomSheetHidden case below.
            on(StateMachine.Matcher.any(IBetStateManager.Event.CouponItemAddedToCart::class.java)) {
                dontTransition(listOf(BetStateAction.HideBottomSheet))
            }

            on(StateMachine.Matcher.any(IBetStateManager.Event.CouponImported::class.java)) {
                dontTransition(listOf(BetStateAction.HideBottomSheet))
            }

            on(StateMachine.Matcher.any(IBetStateManager.Event.BetSuccessfulResultAcknowledged::class.java)) {
                dontTransition(listOf(BetStateAction.HideBottomSheet))
            }

            // The order of checks matters: an event with isFastBetEnabled and isCouponEmpty both
            // true goes to ReadyForFastBet, not None.
            on(StateMachine.Matcher.any(IBetStateManager.Event.BottomSheetHidden::class.java)) { event ->
                when {
                    // Every new state gets the current SingleBet instance as its constructor
                    // argument.
                    event.isFastBetEnabled -> transitionTo(IBetStateManager.State.ReadyForFastBet(this))
                    event.isCouponEmpty -> transitionTo(IBetStateManager.State.None(this))
                    else -> transitionTo(IBetStateManager.State.ReadyForCoupon(this))
                }
            }

            on(StateMachine.Matcher.any(IBetStateManager.Event.FastBetEnabled::class.java)) {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }

            on(StateMachine.Matcher.any(IBetStateManager.Event.PlaceFastBet::class.java)) {
                transitionTo(IBetStateManager.State.FastBet(this))
            }
        }
    }
}
