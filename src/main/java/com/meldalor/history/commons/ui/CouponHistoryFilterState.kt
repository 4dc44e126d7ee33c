package com.meldalor.history.commons.ui

/**
 * Whether the coupon history filter is shown or hidden.
 */
internal enum class CouponHistoryFilterState {
    VISIBLE,
    GONE
}
