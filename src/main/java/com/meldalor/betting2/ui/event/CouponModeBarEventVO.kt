/*
 * Stateless commands for the coupon mode bar: show it, hide it, or animate it.
 */
package com.meldalor.betting2.ui.event

sealed class CouponModeBarEventVO {

    object ShowCouponModeBar : CouponModeBarEventVO()

    object HideCouponModeBar : CouponModeBarEventVO()

    object PlayAttentionAttractingAnimation : CouponModeBarEventVO()
}
