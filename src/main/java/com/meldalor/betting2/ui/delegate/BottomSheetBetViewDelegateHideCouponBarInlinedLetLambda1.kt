/*
 * Reacts to the end of the coupon bar's hide animation: it marks in the delegate that state no
 * longer lets the bar show, then asks the delegate to recompute the bar's visibility.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import android.view.animation.Animation
import com.meldalor.betting.impl.ui.widget.CouponModeBar

/**
 * Слушалетль событий окончания анимации скрытия панели с купоном.
 */
class BottomSheetBetViewDelegateHideCouponBarInlinedLetLambda1 internal constructor(
        private val couponModeBar: CouponModeBar,
        private val delegate: BottomSheetBetViewDelegate,
        private val withAnimation: Boolean
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {}
    override fun onAnimationRepeat(p0: Animation?) {}
    override fun onAnimationEnd(p0: Animation?) {
        // The flag is cleared before the update call so the visibility recomputation reads false.
        delegate.couponModeBarCanBeVisibleAccordingToState = false
        delegate.updateCouponBarVisibility(couponModeBar)
    }

}
