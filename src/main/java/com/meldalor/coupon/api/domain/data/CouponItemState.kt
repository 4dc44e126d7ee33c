/*
 * Names three coupon item states: user-accepted, last-accepted and actual.
 */
package com.meldalor.coupon.api.domain.data

enum class CouponItemState {
    USER_ACCEPTED,
    LAST_ACCEPTED,
    ACTUAL
}
