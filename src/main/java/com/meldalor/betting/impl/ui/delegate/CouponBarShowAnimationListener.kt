/*
 * Runs after the coupon mode bar's show animation. When built with the attention flag, it plays
 * the bar's attention-attracting animation, so that animation starts only once the show has
 * finished.
 */
package com.meldalor.betting.impl.ui.delegate

import android.view.animation.Animation
import com.meldalor.betting.impl.ui.widget.CouponModeBar

internal class CouponBarShowAnimationListener(
    private val withAttentionAttractingAnimation: Boolean,
    private val couponModeBar: CouponModeBar
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (withAttentionAttractingAnimation) {
            couponModeBar.playAttentionAttractingAnimation()
        }
    }
}
