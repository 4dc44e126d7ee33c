/*
 * Lets a BetBottomSheet serve as a callback for post-bet subscription states, where each
 * PostBetSubscriptionStateVO received is passed unchanged to the sheet's acceptState.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO

/**
 * Bound reference to [BetBottomSheet.acceptState] for [PostBetSubscriptionStateVO] updates.
 */
internal class BottomSheetBetViewDelegateObserveClosure30(
    private val sheet: BetBottomSheet
) : (PostBetSubscriptionStateVO) -> Unit {
    override fun invoke(acceptState: PostBetSubscriptionStateVO) =
        sheet.acceptState(acceptState)
}
