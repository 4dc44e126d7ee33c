/*
 * Defines the ReadyForCoupon state of the bet state machine. On entry it sends the manager one
 * batch of UI actions that depends on the previous state. Five event types are routed to separate
 * handler objects, and each handler is given the same state builder.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class BottomSheetBetStateManagerStateMachineClosure1x4(
    private val manager: BottomSheetBetStateManager
): (StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.ReadyForCoupon>) {

        builder.onEnter {

            // The batch is built with listOfNotNull, so the two conditional actions drop out when
            // entry comes from Dormant or None. Entering from None gives only ShowCouponBar(false,
            // false). Entering from SingleBet gives HideBottomSheet, ShowCouponBar(true, true) and
            // HideFastBetIndicator, in that order.
            manager.notifyOnActions(
                listOfNotNull(
                    if (prevState !is IBetStateManager.State.Dormant && prevState !is IBetStateManager.State.None) BetStateAction.HideBottomSheet else null,
                    BetStateAction.ShowCouponBar(
                        prevState !is IBetStateManager.State.None,
                        prevState is IBetStateManager.State.SingleBet
                    ),
                    if (prevState !is IBetStateManager.State.Dormant && prevState !is IBetStateManager.State.None) BetStateAction.HideFastBetIndicator else null
                )
            )
        }

        // Each handler receives the builder so it can create its transition inside the builder's
        // scope.
        builder.on<IBetStateManager.Event.GoToCoupon>(BottomSheetBetStateManagerStateMachineClosure1x4x2(builder))

        builder.on<IBetStateManager.Event.CouponImported>(BottomSheetBetStateManagerStateMachineClosure1x4x3(builder))

        builder.on<IBetStateManager.Event.CouponCleared>(BottomSheetBetStateManagerStateMachineClosure1x4x4(builder))

        builder.on<IBetStateManager.Event.FastBetEnabled>(BottomSheetBetStateManagerStateMachineClosure1x4x5(builder))

        builder.on<IBetStateManager.Event.PlaceFastBet>(BottomSheetBetStateManagerStateMachineClosure1x4x6(builder))
    }
}
