/*
 * Immutable snapshot of the coupon bet widget; couponItemsCount may be null.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.coupon.ui.vo.BetTypeVO

data class CouponBetWidgetStateVO(
  val isSignedIn: Boolean,
  val betType: BetTypeVO,
  val state: BetInputStateVO,
  val couponItemsCount: Int?
)
