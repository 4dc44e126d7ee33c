/*
 * Handles swipe-to-dismiss of the coupon mode bar. Any token may be dismissed, and on dismissal
 * the bar is hidden and the coupon is cleared through the delegate's vmDelegate.
 */
package com.meldalor.betting.impl.ui.delegate

import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.touch.SwipeDismissTouchListener

internal class CouponBarDismissCallbacks(
    private val couponModeBar: CouponModeBar,
    private val delegate: BottomSheetBetViewDelegate
) : SwipeDismissTouchListener.DismissCallbacks {

    /**
     * Accepts dismissal for every token, including null.
     */
    override fun canDismiss(token: Any?): Boolean {
        return true
    }

    override fun onDismiss(view: View, token: Any?) {
        // Visibility is written only when the bar is not already gone, but clearCoupon runs in
        // both cases.
        if (!couponModeBar.isGone()) {
            couponModeBar.visibility = View.GONE
        }
        delegate.vmDelegate.clearCoupon()
    }
}
