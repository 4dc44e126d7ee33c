/*
 * Enter action for SingleBet that, for any triggering event, tells the manager to expand the
 * sheet, hide the coupon bar with a false flag and hide the fast bet indicator, in that order.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction

class SingleBetEnterAction(
    private val manager: BottomSheetBetStateManager
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event) -> Unit {

    override fun invoke(state: IBetStateManager.State.SingleBet, event: IBetStateManager.Event) {
        manager.notifyOnActions(
            listOf(
                BetStateAction.ExpandBottomSheet,
                BetStateAction.HideCouponBar(false),
                BetStateAction.HideFastBetIndicator
            )
        )

    }

}
