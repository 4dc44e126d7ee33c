/*
 * On entering CouponBet, sends three UI actions to the manager in one call: expand the sheet, hide
 * the coupon bar and hide the fast-bet indicator.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction

internal class CouponBetEnterAction(
    private val manager: BottomSheetBetStateManager
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event) -> Unit {
    override fun invoke(state: IBetStateManager.State.CouponBet, event: IBetStateManager.Event) {
        // The event is ignored, so every path into CouponBet produces the same actions.
        manager.notifyOnActions(
            listOfNotNull(
                BetStateAction.ExpandBottomSheet,
                BetStateAction.HideCouponBar(true),
                BetStateAction.HideFastBetIndicator
            )
        )
    }
}
