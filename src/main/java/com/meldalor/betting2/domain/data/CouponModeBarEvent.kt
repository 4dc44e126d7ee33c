/*
 * Events for the coupon mode bar; its single case requests an attention-attracting animation.
 */
package com.meldalor.betting2.domain.data

sealed class CouponModeBarEvent {
    object PlayAttentionAttractingAnimation: CouponModeBarEvent()
}
