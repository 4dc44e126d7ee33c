/*
 * Defines the CouponBet state. Entering it always sends the manager expand-sheet, hide-coupon-bar
 * and hide-fast-bet-indicator actions. Its six event handlers either move to None, ReadyForCoupon,
 * ReadyForFastBet or FastBet, or stay in place while emitting HideBottomSheet. Every target state
 * is constructed from the current state.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x5(
    private val manager: BottomSheetBetStateManager
): (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>) {

        builder.onEnter {

            // None of the three entries can be null, so listOfNotNull here always passes all three
            // through, in this order.
            manager.notifyOnActions(
                listOfNotNull(
                    BetStateAction.ExpandBottomSheet,
                    BetStateAction.HideCouponBar(true),
                    BetStateAction.HideFastBetIndicator
                )
            )
        }

        // CouponBet -> Event.BottomSheetHidden: fast bet, empty coupon or coupon again
        builder.on<IBetStateManager.Event.BottomSheetHidden> {
            // The receiver is the current CouponBet state. It is saved before with(builder)
            // rebinds this to the builder, whose scope provides transitionTo and dontTransition.
            // Each handler below repeats this pattern.
            val state = this
            with(builder) {
                // Branch order settles overlaps. An event with fast bet enabled and an empty
                // coupon goes to ReadyForFastBet, not None. Only fast bet off together with an
                // empty coupon reaches None.
                when {
                    it.isFastBetEnabled -> state.transitionTo(IBetStateManager.State.ReadyForFastBet(state))
                    it.isCouponEmpty -> state.transitionTo(IBetStateManager.State.None(state))
                    else -> state.transitionTo(IBetStateManager.State.ReadyForCoupon(state))
                }
            }
        }

        // CouponBet -> Event.CouponItemAddedToCart: stays in the state and hides the bottom sheet
        builder.on<IBetStateManager.Event.CouponItemAddedToCart> {
            val state = this
            with(builder) {
                state.dontTransition(listOf(BetStateAction.HideBottomSheet))
            }
        }

        // CouponBet -> Event.CouponCleared
        builder.on<IBetStateManager.Event.CouponCleared> {
            val state = this
            with(builder) {
                state.transitionTo(IBetStateManager.State.None(state))
            }
        }

        // CouponBet -> Event.BetSuccessfulResultAcknowledged: stays in the state and hides the bottom sheet
        builder.on<IBetStateManager.Event.BetSuccessfulResultAcknowledged> {
            val state = this
            with(builder) {
                state.dontTransition(listOf(BetStateAction.HideBottomSheet))
            }
        }

        // CouponBet -> Event.FastBetEnabled
        builder.on<IBetStateManager.Event.FastBetEnabled> {
            val state = this
            with(builder) {
                state.transitionTo(IBetStateManager.State.ReadyForFastBet(state))
            }
        }

        // CouponBet -> Event.PlaceFastBet
        builder.on<IBetStateManager.Event.PlaceFastBet> {
            val state = this
            with(builder) {
                state.transitionTo(IBetStateManager.State.FastBet(state))
            }
        }
    }
}
