/*
 * Measures the coupon mode bar after a layout pass and publishes its height plus vertical margins
 * into the delegate's bottomBarsHeight. The other bar heights are kept as they are.
 */
package com.meldalor.betting.impl.ui.delegate

import android.view.View
import android.view.ViewGroup
import com.meldalor.betting.impl.ui.widget.CouponModeBar

internal class CouponBarLayoutChangeListener(
    private val couponModeBar: CouponModeBar,
    private val delegate: BottomSheetBetViewDelegate
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so this measurement runs once and later layouts do
        // not republish.
        view.removeOnLayoutChangeListener(this)

        val barLayoutParams = couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams
        // Margins count only for MarginLayoutParams; otherwise they are 0. For example, height 120
        // with margins 8 and 8 gives 136.
        val barMargin = barLayoutParams?.run { topMargin + bottomMargin } ?: 0

        // Each other height is copied from the current value, or 0 when nothing is set yet.
        delegate.bottomBarsHeight.value = BottomSheetBetViewDelegate.BottomBarsHeight(
            couponModeBar.height + barMargin,
            fastBetBarHeight = delegate.bottomBarsHeight.value?.fastBetBarHeight
                ?: 0,
            unauthorizedControlsHeight = delegate.bottomBarsHeight.value?.unauthorizedControlsHeight
                ?: 0,
            restrictionWidgetHeight = delegate.bottomBarsHeight.value?.restrictionWidgetHeight
                ?: 0
        )
    }
}
