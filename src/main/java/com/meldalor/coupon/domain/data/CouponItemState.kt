/*
 * Names which of three snapshots of a coupon item is meant.
 */
package com.meldalor.coupon.domain.data

enum class CouponItemState {
    USER_ACCEPTED,
    LAST_ACCEPTED,
    ACTUAL
}
