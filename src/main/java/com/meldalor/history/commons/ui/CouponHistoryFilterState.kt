/*
 * Two states, VISIBLE or GONE, for the coupon history filter.
 */
package com.meldalor.history.commons.ui

enum class CouponHistoryFilterState {
    VISIBLE,
    GONE
}
