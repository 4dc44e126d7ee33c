/*
 * Sealed one-off event for the coupon mode bar, with a single case.
 */
package com.meldalor.betting.api.domain.data

sealed class CouponModeBarEvent {
    object PlayAttentionAttractingAnimation : CouponModeBarEvent()
}
