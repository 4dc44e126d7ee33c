/*
 * Turns a CouponModeBar into a plain one-argument function, so each CouponModeBarStateVO delivered
 * to invoke is applied through that bar's acceptState.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.betting2.ui.widget.CouponModeBarStateVO

/**
 * Bound reference to [CouponModeBar.acceptState].
 */
internal class BottomSheetBetViewDelegateObserveClosure3(
    private val bar: CouponModeBar
) : (CouponModeBarStateVO) -> Unit {
    override fun invoke(acceptState: CouponModeBarStateVO) =
        bar.acceptState(acceptState)
}
