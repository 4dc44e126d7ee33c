/*
 * Swipe-dismiss callbacks for the coupon bar. Every swipe is allowed to dismiss it. On dismiss,
 * the bar is hidden and the coupon is cleared through the delegate's view-model delegate.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import android.view.View
import com.meldalor.android.extension.ui.isGone
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.touch.SwipeDismissTouchListener

/**
 * Объект, который будет вызыван, когда пользователь смахнет панель с информацией о купоне.
 */
class BottomSheetBetViewDelegateSpecialInlinedLetLambda1 internal constructor(
        private val couponModeBar: CouponModeBar,
        private val delegate: BottomSheetBetViewDelegate
) : SwipeDismissTouchListener.DismissCallbacks {

    /**
     * Returns true for any token, so no swipe is ever refused.
     */
    override fun canDismiss(token: Any?): Boolean {
        return true
    }

    override fun onDismiss(view: View, token: Any?) {
        // The isGone check skips setting GONE when the bar is already gone.
        if (!couponModeBar.isGone()) couponModeBar.visibility = View.GONE
        delegate.vmDelegate.clearCoupon()
    }

}
