package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction

/**
 * Entry into None: hides the coupon bar, the sheet and the fast-bet indicator, except when None is
 * reached straight from Dormant (the first Init), which sends an empty action list.
 */
class NoneEnterAction(
    private val manager: BottomSheetBetStateManager
) : (IBetStateManager.State.None, IBetStateManager.Event) -> Unit {

    override fun invoke(state: IBetStateManager.State.None, event: IBetStateManager.Event) {
        val fromDormant = state.prevState is IBetStateManager.State.Dormant
        manager.notifyOnActions(
            listOfNotNull(
                BetStateAction.HideCouponBar(false).takeIf { !fromDormant },
                BetStateAction.HideBottomSheet.takeIf { !fromDormant },
                BetStateAction.HideFastBetIndicator.takeIf { !fromDormant }
            )
        )
    }
}
