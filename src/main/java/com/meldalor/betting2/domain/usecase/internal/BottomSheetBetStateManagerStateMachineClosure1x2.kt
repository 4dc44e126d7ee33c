/*
 * Defines the None state of the bet machine: on entry it sends hide actions through the owner's
 * manager. Coupon, import and fast bet events then move it on to the matching bet states.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * The owner is used only to reach the manager that receives the entry actions.
 */
internal class BottomSheetBetStateManagerStateMachineClosure1x2(
        private val owner: BottomSheetBetStateManagerStateMachineClosure
) : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.None>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.None>) {
        with(builder) {
            // Hide the bet UI unless the machine is just leaving the dormant state
            onEnter {
                // listOfNotNull drops the null slots, so a machine coming from Dormant sends the
                // manager an empty list. From any other state the manager gets the coupon bar,
                // bottom sheet and fast bet indicator hides, in that order.
                owner.manager.notifyOnActions(
                        listOfNotNull(
                                if (prevState is IBetStateManager.State.Dormant) {
                                    null
                                } else {
                                    BetStateAction.HideCouponBar(false)
                                },
                                if (prevState is IBetStateManager.State.Dormant) {
                                    null
                                } else {
                                    BetStateAction.HideBottomSheet
                                },
                                if (prevState is IBetStateManager.State.Dormant) {
                                    null
                                } else {
                                    BetStateAction.HideFastBetIndicator
                                }
                        )
                )
            }
            on<IBetStateManager.Event.CouponItemSelected> {
                // Selecting a single coupon item opens single-bet mode, while adding an item to
                // the cart below goes to ReadyForCoupon instead.
                transitionTo(IBetStateManager.State.SingleBet(this))
            }
            on<IBetStateManager.Event.CouponItemAddedToCart> {
                transitionTo(IBetStateManager.State.ReadyForCoupon(this))
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
            on<IBetStateManager.Event.PlaceFastBet> {
                // A fast bet can be placed straight from None, without passing through
                // ReadyForFastBet.
                transitionTo(IBetStateManager.State.FastBet(this))
            }
            on<IBetStateManager.Event.CouponImported> {
                // An imported coupon skips ReadyForCoupon and goes directly to CouponBet.
                transitionTo(IBetStateManager.State.CouponBet(this))
            }
        }
    }
}
