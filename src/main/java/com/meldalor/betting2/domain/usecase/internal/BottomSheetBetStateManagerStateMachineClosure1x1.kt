/*
 * Defines how the machine leaves the Dormant state: Init chooses the first real state from its
 * flags, and FastBetEnabled jumps straight to ReadyForFastBet.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal object BottomSheetBetStateManagerStateMachineClosure1x1
    : (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.Dormant>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.Dormant>) {
        with(builder) {
            // Fast bet is checked before the coupon, so Init with isFastBetEnabled true and
            // isCouponEmpty true still gives ReadyForFastBet. Init with both flags false gives
            // ReadyForCoupon.
            on<IBetStateManager.Event.Init> { event ->
                when {
                    event.isFastBetEnabled -> transitionTo(IBetStateManager.State.ReadyForFastBet(this))
                    event.isCouponEmpty -> transitionTo(IBetStateManager.State.None(this))
                    else -> transitionTo(IBetStateManager.State.ReadyForCoupon(this))
                }
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
        }
    }
}
