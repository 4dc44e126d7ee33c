/*
 * Three stateless singleton commands that show the coupon mode bar, hide it, or animate it.
 */
package com.meldalor.betting.api.ui.event

sealed class CouponModeBarEventVO {
    object ShowCouponModeBar : CouponModeBarEventVO()

    object HideCouponModeBar : CouponModeBarEventVO()

    object PlayAttentionAttractingAnimation : CouponModeBarEventVO()
}
