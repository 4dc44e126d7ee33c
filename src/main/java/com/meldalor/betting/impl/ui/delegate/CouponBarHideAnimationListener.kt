/*
 * Reacts to the end of the coupon mode bar's hide animation by asking the delegate to recompute
 * the bar's visibility.
 */
package com.meldalor.betting.impl.ui.delegate

import android.view.animation.Animation
import com.meldalor.betting.impl.ui.widget.CouponModeBar

internal class CouponBarHideAnimationListener(
    private val triggeredByChangingModeBarContainerConstraint: Boolean,
    private val delegate: BottomSheetBetViewDelegate,
    private val couponModeBar: CouponModeBar
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // A hide caused by a change to the mode bar container constraint leaves the state flag
        // untouched. Any other hide clears the flag first, so updateCouponBarVisibility reads the
        // new value.
        if (!triggeredByChangingModeBarContainerConstraint) {
            delegate.couponModeBarCanBeVisibleAccordingToState = false
        }
        delegate.updateCouponBarVisibility(couponModeBar = couponModeBar)
    }
}
