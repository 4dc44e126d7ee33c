/*
 * Lists the outcomes a single bet in coupon history can have.
 */
package com.meldalor.history.domain.model

enum class CouponBetResult {
    WIN, LOSE, RETURN, CANCEL, NONE, SOLD
}
