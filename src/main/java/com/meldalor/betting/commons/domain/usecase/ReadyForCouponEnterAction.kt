/*
 * Enter action for ReadyForCoupon that sends the manager one list of UI actions, chosen by the
 * state the machine came from. takeIf yields null when its condition fails and listOfNotNull drops
 * those entries, so the list holds either one or three items.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction

class ReadyForCouponEnterAction(
    private val manager: BottomSheetBetStateManager
) : (IBetStateManager.State.ReadyForCoupon, IBetStateManager.Event) -> Unit {

    /**
     * Coming from SingleBet, the list is HideBottomSheet, ShowCouponBar(true, true),
     * HideFastBetIndicator. Coming from None, it is just ShowCouponBar(false, false).
     */
    override fun invoke(
        state: IBetStateManager.State.ReadyForCoupon,
        event: IBetStateManager.Event
    ) {
        // The sheet and the fast bet indicator are hidden only when not entering from Dormant or None
        manager.notifyOnActions(
            listOfNotNull(
                BetStateAction.HideBottomSheet.takeIf {
                    state.prevState !is IBetStateManager.State.Dormant &&
                            state.prevState !is IBetStateManager.State.None
                },
                BetStateAction.ShowCouponBar(
                    state.prevState !is IBetStateManager.State.None,
                    state.prevState is IBetStateManager.State.SingleBet
                ),
                BetStateAction.HideFastBetIndicator.takeIf {
                    state.prevState !is IBetStateManager.State.Dormant &&
                            state.prevState !is IBetStateManager.State.None
                }
            )
        )

    }


}
