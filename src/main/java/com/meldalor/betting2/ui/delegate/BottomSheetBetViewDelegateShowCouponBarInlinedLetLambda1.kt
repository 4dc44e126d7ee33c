/*
 * Listens to the coupon mode bar's show animation: at its start the bar is marked as allowed by
 * state and its visibility is recomputed, and at its end an attention-attracting animation
 * optionally plays.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import android.view.animation.Animation
import com.meldalor.betting.impl.ui.widget.CouponModeBar

internal class BottomSheetBetViewDelegateShowCouponBarInlinedLetLambda1(
    private val couponModeBar: CouponModeBar,
    private val delegate: BottomSheetBetViewDelegate,
    private val withAnimation: Boolean,
    private val withAttentionAttractingAnimation: Boolean
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // Plays only after the show animation has finished, so both animations never run at once.
        if (withAttentionAttractingAnimation) {
            couponModeBar.playAttentionAttractingAnimation()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {
        // The flag must be set before updateCouponBarVisibility runs so that the visibility check
        // sees it.
        delegate.couponModeBarCanBeVisibleAccordingToState = true
        delegate.updateCouponBarVisibility(couponModeBar)
    }
}
